/*
 * Base for the Query tests. openQuery runs six Home steps, opens Query, and keeps the screen and
 * its item list in fields. names() reads that list, so openQuery must run first.
 */
package com.solvezo;

import android.widget.ListView;

import com.solvezo.activity.QueryActivity;
import com.solvezo.model.NamedItem;

/**
 * Opens the Query screen once Home has loaded the sample city.
 */
abstract class QueryTest extends AppTest {

	QueryActivity query;
	ListView list;

	QueryActivity openQuery() throws Exception {
		run(HomeActivity.class, 6);
		query = run(QueryActivity.class, 1);
		list = (ListView) query.findViewById(R.id.item_list);
		return query;
	}

	String names() {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			names.append(((NamedItem) list.getItemAtPosition(i)).getName()).append(' ');
		}
		return names.toString().trim();
	}
}
