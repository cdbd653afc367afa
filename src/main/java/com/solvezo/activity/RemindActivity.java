/*
 * Binds the shared LKApplication.channels list to an AlarmAdapter inside a list view.
 */
package com.solvezo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.adapter.AlarmAdapter;
import com.solvezo.adapter.ChangeListener;
import com.solvezo.ui.base.HeaderBarActivity;

/**
 * Lists LKApplication.channels. Back goes through RemindConfirmListener, and adapter changes go
 * to RemindFinishCallback.
 */
public class RemindActivity extends HeaderBarActivity {

	private ListView listView;
	private AlarmAdapter reminderAdapter;

	/**
	 * Both listeners are built with the activity, before onCreate hands one to the header and the
	 * other to the adapter.
	 */
	private View.OnClickListener clickListener = new RemindConfirmListener(this);
	private ChangeListener changeListener = new RemindFinishCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind);

		initHeaderViews();
		setBackTextResId(R.string.alarm_list);
		setBackListener(clickListener);

		listView = (ListView) findViewById(R.id.item_list);

		reminderAdapter = new AlarmAdapter(this);

		reminderAdapter.setChangeListener(changeListener);

		listView.setAdapter(reminderAdapter);

		reminderAdapter.setItems(LKApplication.channels);
		// Notifying right after setItems makes the list draw the new items at once.
		reminderAdapter.notifyDataSetChanged();

	}
}
