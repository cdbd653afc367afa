package com.solvezo;

/**
 * AppTest for test classes in other packages.
 */
public abstract class AppTestAccess extends AppTest {

	public <T extends android.app.Activity> T run(Class<T> type, int seconds) throws Exception {
		return super.run(type, seconds);
	}

	public void settle(int seconds) throws Exception {
		AppStart.settle(app, server.centre(), seconds);
	}
}
