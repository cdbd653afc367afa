/*
 * Opens the Query screen and checks two tabs: the first lists five roads with the ruler showing
 * their initials, and the second lists its own five roads.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;

import com.solvezo.ui.RulerView;

import org.junit.Test;

public class QueryTabsTest extends QueryTest {

	@Test
	public void eachTabListsItsRoadsAndTheRulerTheirLetters() throws Exception {
		openQuery();
		RulerView ruler = (RulerView) query.findViewById(R.id.ruler);
		assertEquals("二环路 建国路 三环路 学院路 长安街", names());
		assertEquals("EJSXZ", ruler.getLetters());
		query.findViewById(R.id.second_tab).performClick();
		assertEquals("朝阳路 东单北大街 阜成路 王府井大街 西单北大街", names());
	}
}
