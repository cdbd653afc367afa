/*
 * Checks that the third query tab lists four nearby roads in a fixed order.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NearbyTest extends QueryTest {

	@Test
	public void theThirdTabListsTheRoadsNearTheFix() throws Exception {
		openQuery();
		query.findViewById(R.id.third_tab).performClick();
		settle(1);
		assertEquals("长安街 王府井大街 东单北大街 西单北大街", names());
	}
}
