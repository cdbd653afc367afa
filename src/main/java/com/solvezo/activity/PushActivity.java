/*
 * Lists the push messages stored in LKApplication.pushDatabase and clears the app's notifications
 * when opened. onCreate trims old rows first; loadMessages then refills the shared messages list
 * from a cursor and tells PushMsgAdapter to redraw, and onNewIntent repeats that load. Leaving
 * through the header back button or the back key goes through exitActivity, which opens
 * HomeActivity when the screen came from a push.
 */
package com.solvezo.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.solvezo.HomeActivity;
import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.model.PushMsgItem;
import com.solvezo.ui.base.HeaderBarActivity;

import java.util.ArrayList;

public class PushActivity extends HeaderBarActivity {
	ListView listView;
	ArrayList messages = null;
	PushMsgAdapter messageAdapter;
	boolean fromPush;

	private View.OnClickListener exitListener = new PushExitListener(this);
	protected View.OnClickListener clearListener = new PushClearListener(this);

	/**
	 * When fromPush is set, HomeActivity is started before this screen finishes; otherwise it just
	 * finishes. Both paths use the slide-in-left, slide-out-right animation.
	 */
	final void exitActivity() {
		if (fromPush) {
			startActivity(new Intent(this, HomeActivity.class));
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}

		finish();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

	}

	/**
	 * Clears first so a reload never duplicates rows. A null cursor leaves the list empty and
	 * skips the adapter notify. Otherwise each row becomes a PushMsgItem, and the cursor is closed
	 * after the adapter is told.
	 */
	public final void loadMessages() {
		messages.clear();
		Cursor cur = LKApplication.pushDatabase.queryPushMessages();

		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					PushMsgItem item = new PushMsgItem(cur);
					messages.add(item);

				} while (cur.moveToNext());
			}

			messageAdapter.notifyDataSetChanged();

			cur.close();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push);

		initHeaderViews();
		setBackTextResId(R.string.push_message);
		setRightVisibility(View.VISIBLE);
		setRightText("清空");
		setRightListener(clearListener);

		setBackListener(exitListener);

		// fromPush stays false when the intent carries no extras or no pushflag.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.fromPush = bundle.getBoolean("pushflag");
		}

		listView = (ListView) this.findViewById(R.id.list_view);

		messages = new ArrayList();
		messageAdapter = new PushMsgAdapter(this, this);
		listView.setAdapter(messageAdapter);
		LKApplication.pushDatabase.trimOldMessages();
		loadMessages();

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		LKApplication.dataCache.getCache().clear();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back runs exitActivity and still passes the event on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitActivity();
		}
		return (super.onKeyUp(keyCode, event));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadMessages();
	}
}
