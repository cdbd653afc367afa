/*
 * Gives the commute channel the city's first road and taps that row on Work. The share panel must
 * then show with a drawn map image.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.solvezo.activity.WorkActivity;

import org.junit.Test;

public class WorkDiagramTest extends WorkTest {

	@Test
	public void aRowTapDrawsItsRoadsDiagram() throws Exception {
		WorkActivity work = openWorkWithRoads(0);
		ListView list = list(work, R.id.list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// One settle lets the diagram be drawn before the panel is read.
		settle(1);
		View panel = work.findViewById(R.id.panelShare);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertNotNull(((ImageView) panel.findViewById(R.id.mapImage)).getDrawable());
	}
}
