/*
 * Opens the channel screen after home and checks that channels are requested from the server, two
 * alarms are stored and listed, and a tapped row opens its alert editor.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.solvezo.activity.EditAlertActivity;
import com.solvezo.activity.MyChannelActivity;

import org.junit.Test;

public class MyChannelTest extends AlertTest {

	@Test
	public void withNoAlarmTheChannelsComeFromTheServerAndARowOpensItsAlert() throws Exception {
		run(HomeActivity.class, 3);
		MyChannelActivity channels = run(MyChannelActivity.class, 1);
		assertTrue(server.requests.contains("channel/list.action"));
		assertEquals(2, alarms().size());
		ListView list = (ListView) channels.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent edit = shadowOf(channels).getNextStartedActivity();
		assertEquals(EditAlertActivity.class.getName(), edit.getComponent().getClassName());
		// The default of -1 makes a missing extra fail; the id must be the second alarm's,
		// matching row 1.
		assertEquals(alarms().get(1).getAlarm().id, edit.getIntExtra("channelId", -1));
	}
}
