/*
 * Base list adapter that answers SectionIndexer calls through an AlphabetIndexer. The indexer
 * reads first letters from an AlphabetIndexCursor over this same adapter.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

public abstract class IndexedListAdapter extends ContextListAdapter implements
		SectionIndexer {
	private AlphabetIndexer indexer = new AlphabetIndexer(
			new AlphabetIndexCursor(this), 0,
			"ABCDEFGHIJKLMNOPQRSTUVWXYZ");

	/**
	 * Builds a new indexer so the sections follow the given letters instead of the default A to Z.
	 */
	public final void setSectionLetters(String paramString) {
		this.indexer = new AlphabetIndexer(new AlphabetIndexCursor(this), 0,
				paramString);
	}

	public int getPositionForSection(int paramInt) {
		return this.indexer.getPositionForSection(paramInt);
	}

	public int getSectionForPosition(int paramInt) {
		return this.indexer.getSectionForPosition(paramInt);
	}

	public Object[] getSections() {
		return this.indexer.getSections();
	}

	public IndexedListAdapter(Context paramContext) {
		super(paramContext);
	}
}
