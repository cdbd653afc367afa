/*
 * Hosts a login view and a register view in one ViewStackActivity, starting on the login view; a
 * link on each view switches to the other. onViewInflated wires each inflated layout. onClick
 * checks the typed fields and starts a login or register HttpRequestTask from
 * LKApplication.radioApi, unless one of that kind is already running. Progress dialogs are keyed
 * by the layout ids, each with its own cancel listener. Back asks for exit confirmation, running
 * tasks are cancelled in onDestroy, and gotoHome finishes into HomeActivity or into a forwarded
 * ACTION_SEND intent.
 */
package com.solvezo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solvezo.HomeActivity;
import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.ParamMap;
import com.solvezo.task.TaskListener;
import com.solvezo.ui.base.ViewStackActivity;
import com.solvezo.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 登陆Activity
 * 
 */
public class LoginActivity extends ViewStackActivity implements View.OnClickListener {

	/**
	 * The input fields of each view stay null until bindViews runs for that view's layout.
	 */
	AutoCompleteTextView mailInput;

	EditText passwordInput;

	AutoCompleteTextView registerMailInput;

	EditText registerPasswordInput;

	EditText nickNameInput;

	/**
	 * Kept so that a second tap is ignored while the task runs, and so onDestroy can cancel it.
	 */
	protected HttpRequestTask loginTask;

	protected HttpRequestTask registerTask;

	/**
	 * Built once with this activity and reused for every new task.
	 */
	private TaskListener loginListener = new LoginTaskListener(this);

	private TaskListener registerListener = new RegisterTaskListener(this);

	@Override
	public final int[] getViewIds() {
		return new int[] { R.layout.login_dialog, R.layout.register_dialog };
	}

	@Override
	public final void onViewInflated(int layoutID, View parent) {
		if (layoutID == R.layout.login_dialog) {
			((TextView) parent.findViewById(R.id.login_btn_register))
					.setOnClickListener(new LoginLinkListener(this));
			// Runs after the link listener is set; the layout id decides which fields and buttons
			// bindViews fills.
			bindViews(layoutID, parent);
		} else if (layoutID == R.layout.register_dialog) {
			((TextView) parent.findViewById(R.id.login_btn_login))
					.setOnClickListener(new RegisterLinkListener(this));
			bindViews(layoutID, parent);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.login_btn_do_login) {
			// Only emptiness is checked, so input made only of spaces passes.
			final String mail = mailInput.getText().toString();
			final String password = passwordInput.getText().toString();
			LogUtil.debug("mail=" + mail);

			if (TextUtils.isEmpty(mail)) {
				Toast.makeText(this, "邮箱不能为空！", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(password)) {
				Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
			} else if (loginTask == null
					|| loginTask.getStatus() != AsyncTask.Status.RUNNING) {
				// A RUNNING task makes the tap do nothing; otherwise a fresh task replaces the old
				// one, whether that one had finished or been cancelled. The third argument is
				// passed as an empty string.
				loginTask = LKApplication.radioApi.createLoginTask(mail, password, "");
				loginTask.setListener(loginListener);
				loginTask.execute(new ParamMap[0]);
			}
		} else if (v.getId() == R.id.login_btn_sina_login) {
			// 用弹出页登录
			com.a.a.e wb = com.a.a.e.a();
			try {
				// If the call throws, the stack trace is printed and the screen stays open.
				// Otherwise the screen finishes and a VIEW intent opens the built URI.
				com.a.a.j oauth = wb.a(LoginActivity.this,
						"weiboandroidsdk://loginView");
				Uri uri = Uri.parse("" + com.a.a.e.a + "?display=wap2.0"
						+ "&oauth_token=" + oauth.a() + "&from="
						+ "路况电台");
				LoginActivity.this.finish();
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (com.a.a.h e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.id.login_btn_do_register) {
			final String mail = registerMailInput.getText().toString();
			final String password = registerPasswordInput.getText().toString();
			final String nickName = nickNameInput.getText().toString();

			LogUtil.debug("mail=" + mail + ",nickName=" + nickName);

			// All three fields are required, and one toast covers any missing one.
			if (TextUtils.isEmpty(mail) || TextUtils.isEmpty(password)
					|| TextUtils.isEmpty(nickName)) {
				Toast.makeText(this, "请完整填写注册信息！", Toast.LENGTH_SHORT).show();
			} else if (registerTask == null
					|| registerTask.getStatus() != AsyncTask.Status.RUNNING) {
				registerTask = LKApplication.radioApi.createRegisterTask(mail, password,
						nickName);
				registerTask.setListener(registerListener);
				registerTask.execute(new ParamMap[0]);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showView(R.layout.login_dialog);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		ProgressDialog dialog;
		switch (id) {
		// The layout ids double as dialog ids, so each view gets its own progress dialog, and
		// cancelling it runs the matching cancel listener. Any other id yields null.
		case R.layout.login_dialog:
		case R.layout.register_dialog:
			dialog = new ProgressDialog(this);
			dialog.setMessage(getString(R.string.base_str_loading));
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			if (R.layout.login_dialog == id) {
				dialog.setOnCancelListener(new LoginCancelListener(this));
				break;
			}
			dialog.setOnCancelListener(new RegisterCancelListener(this));
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	private void bindViews(int layoutID, View parent) {
		if (layoutID == R.layout.login_dialog) {
			mailInput = (AutoCompleteTextView) parent
					.findViewById(R.id.login_mail);
			passwordInput = (EditText) parent
					.findViewById(R.id.login_password);
			((Button) parent.findViewById(R.id.login_btn_do_login))
					.setOnClickListener(this);
			((ImageButton) parent.findViewById(R.id.login_btn_sina_login))
					.setOnClickListener(this);
		} else if (layoutID == R.layout.register_dialog) {
			registerMailInput = (AutoCompleteTextView) parent
					.findViewById(R.id.register_mail);
			registerPasswordInput = (EditText) parent
					.findViewById(R.id.register_password);
			nickNameInput = (EditText) parent
					.findViewById(R.id.register_nickname);
			((Button) parent.findViewById(R.id.login_btn_do_register))
					.setOnClickListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only RUNNING tasks are cancelled, with interruption allowed; pending or finished ones
		// are left alone.
		if (loginTask != null && loginTask.getStatus() == AsyncTask.Status.RUNNING) {
			loginTask.cancel(true);
		}
		if (registerTask != null && registerTask.getStatus() == AsyncTask.Status.RUNNING) {
			registerTask.cancel(true);
		}
	}

	protected final void gotoHome() {
		Intent intent = this.getIntent();
		// The forwarded intent is used only when its action is ACTION_SEND. A missing extra, a
		// null action or any other action falls back to HomeActivity. finish runs before
		// startActivity, so this screen does not remain behind the target.
		Intent target = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
		if(target == null || target.getAction()== null || !Intent.ACTION_SEND.equals(target.getAction()))
			target = new Intent(this, HomeActivity.class);
		finish();
		startActivity(target);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and opens an exit confirmation; ExitConfirmListener handles the
		// exit itself. Other keys go to the parent class.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(getString(R.string.dialog_exit_confirm));
				builder.setTitle(getString(R.string.base_str_kindly_tips));
				builder.setPositiveButton(getString(R.string.base_str_ok),
						new ExitConfirmListener(this));
				builder.setNegativeButton(getString(R.string.base_str_cancel),
						null);
				builder.show();
			}
			result = true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so that MobclickAgent sees each resume and pause of this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
