/*
 * A minimal Cursor that exposes only the first pinyin character of each adapter item, so that an
 * AlphabetIndexer can build sections from it. moveToPosition records a row. getString then reads
 * that row's index key from the adapter, converts it with StringUtil.toPinyin and returns the
 * first character, whatever column is asked for. getCount follows the adapter's size. getType
 * reports strings. Most other Cursor methods are empty or return fixed defaults.
 */
package com.solvezo.adapter;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import com.solvezo.model.NamedItem;
import com.solvezo.util.StringUtil;

/**
 * 只提供首字母的Cursor，供AlphabetIndexer使用
 */
public final class AlphabetIndexCursor implements Cursor {
	/**
	 * Source of the rows. Each item must be a NamedItem, because getString casts to it.
	 */
	private ContextListAdapter adapter;
	/**
	 * Row chosen by the last accepted moveToPosition. It starts at 0, the int default.
	 */
	private int position;

	public AlphabetIndexCursor(ContextListAdapter paramContextListAdapter) {
		this.adapter = paramContextListAdapter;
	}
	
	/**
	 * The column argument is ignored and the row comes from position. If toPinyin gives "beijing",
	 * the result is "b".
	 */
	public String getString(int paramInt) {
		return StringUtil.toPinyin(((NamedItem)this.adapter.getItem(position)).getIndexKey()).substring(0, 1);
	}

	public void close() {
	}

	public void copyStringToBuffer(int paramInt, CharArrayBuffer paramCharArrayBuffer) {
	}

	public void deactivate() {
	}

	public byte[] getBlob(int paramInt) {
		return null;
	}

	public int getColumnCount() {
		return 0;
	}

	public int getColumnIndex(String paramString) {
		return 0;
	}

	public int getColumnIndexOrThrow(String paramString) {
		return 0;
	}

	public String getColumnName(int paramInt) {
		return null;
	}

	public String[] getColumnNames() {
		return null;
	}

	/**
	 * Asks the adapter on every call, so the indexer sees items added after this cursor was built.
	 */
	public int getCount() {
		return adapter.getCount();
	}

	public double getDouble(int paramInt) {
		return 0.0D;
	}

	public void setExtras(Bundle extras) {
	}
	public int getType(int paramInt) {
		// Every column is reported as a string, which steers readers to getString.
		return FIELD_TYPE_STRING;
	}
	public Uri getNotificationUri() {
		return null;
	}
	public Bundle getExtras() {
		return null;
	}

	public float getFloat(int paramInt) {
		return 0.0F;
	}

	public int getInt(int paramInt) {
		return 0;
	}

	public long getLong(int paramInt) {
		return 0L;
	}

	public int getPosition() {
		return 0;
	}

	public short getShort(int paramInt) {
		return 0;
	}

	public boolean getWantsAllOnMoveCalls() {
		return false;
	}

	public boolean isAfterLast() {
		return false;
	}

	public boolean isBeforeFirst() {
		return false;
	}

	public boolean isClosed() {
		return false;
	}

	public boolean isFirst() {
		return false;
	}

	public boolean isLast() {
		return false;
	}

	public boolean isNull(int paramInt) {
		return false;
	}

	public boolean move(int paramInt) {
		return false;
	}

	public boolean moveToFirst() {
		return false;
	}

	public boolean moveToLast() {
		return false;
	}

	public boolean moveToNext() {
		return false;
	}

	/**
	 * Accepts -1 through getCount() inclusive. With 5 items, moving to 6 returns false and leaves
	 * position unchanged, while 5 is accepted.
	 */
	public boolean moveToPosition(int paramInt) {
		if (paramInt < -1 || paramInt > getCount())
			return false;
		this.position = paramInt;
		return true;
	}

	public boolean moveToPrevious() {
		return false;
	}

	public void registerContentObserver(ContentObserver contentobserver) {
	}

	public void registerDataSetObserver(DataSetObserver datasetobserver) {
	}

	public boolean requery() {
		return false;
	}

	public Bundle respond(Bundle bundle) {
		return null;
	}

	public void setNotificationUri(ContentResolver contentresolver, Uri uri) {
	}

	public void unregisterContentObserver(ContentObserver contentobserver) {
	}

	public void unregisterDataSetObserver(DataSetObserver datasetobserver) {
	}
}
