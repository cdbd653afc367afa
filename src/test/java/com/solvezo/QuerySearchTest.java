/*
 * Checks that typing filters the query list, that the search button brings back all five rows, and
 * that a miss shows the empty view.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

public class QuerySearchTest extends QueryTest {

	@Test
	public void typingFiltersAndClearRestores() throws Exception {
		openQuery();
		EditText input = (EditText) query.findViewById(R.id.search_input);
		input.performClick();
		// One character is enough to filter the list down to two names.
		input.setText("环");
		assertEquals("二环路 三环路", names());
		query.findViewById(R.id.search_button).performClick();
		assertEquals(5, list.getCount());
		input.setText("xyz");
		assertEquals(0, list.getCount());
		assertEquals(View.VISIBLE, query.findViewById(R.id.empty_view).getVisibility());
	}
}
