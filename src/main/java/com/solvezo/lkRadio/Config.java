/*
 * Resolves string settings by checking a JVM system property first, then built-in defaults, then a
 * fallback system property, and finally expands {key} placeholders. The static block fills the
 * defaults and records whether a Dalvik runtime class can be loaded. The public getters all use
 * this one lookup path, so a system property set before a getter runs overrides its default.
 */
package com.solvezo.lkRadio;

import java.security.AccessControlException;
import java.util.Properties;

/**
 * 系统配置
 */
public final class Config {

	private static boolean dalvikRuntime;
	/**
	 * 全局配置属性对象
	 */
	private static Properties properties = new Properties();

	static {
		//开启调试模式
		properties.setProperty("lkRadio.debug", "true");
		//设置https
		properties.setProperty("lkRadio.http.useSSL", "true");
		//服务器主机，System属性 lkRadio.host 可替换
		properties.setProperty("lkRadio.host", "api.trafficradio.example");
		//设备账号的密码，System属性 lkRadio.devicePassword 可替换
		properties.setProperty("lkRadio.devicePassword", "111111");

		// Class.forName succeeds only where the class exists, which stores "true"; otherwise
		// ClassNotFoundException stores "false".
		try {
			Class.forName("dalvik.system.VMRuntime");
			properties.setProperty("lkRadio.dalvik", "true");

		} catch (ClassNotFoundException ex) {
			properties.setProperty("lkRadio.dalvik", "false");
		}

		// Must run after the defaults are filled because getBoolean reads them; a system property
		// lkRadio.dalvik still wins over the detected value.
		dalvikRuntime = getBoolean("lkRadio.dalvik");
	}

	/**
	 * Returns if debug mode is used
	 * 
	 * @return debug
	 * @see #getBoolean(String name)
	 */
	public static boolean isDebug() {
		return getBoolean("lkRadio.debug");
	}

	/**
	 * 是否启用https协议
	 * 
	 * @return true, 启动https协议
	 * @see #getBoolean(String name)
	 */
	public static boolean isUseSsl() {
		return getBoolean("lkRadio.http.useSSL");
	}

	/**
	 * 根据key值获取boolean值
	 * 
	 * @param name
	 *            key值
	 * @return boolean
	 * @see #resolveProperty(String name)
	 */
	private static boolean getBoolean(String name) {
		// Boolean.valueOf gives true only for "true" in any letter case, so a missing key yields
		// false.
		return Boolean.valueOf(resolveProperty(name)).booleanValue();
	}

	/**
	 * 获取协议类型
	 * 
	 * @return 协议类型
	 */
	public static String getScheme() {
		return (getBoolean("lkRadio.http.useSSL")) ? "https://" : "http://";
	}

	/**
	 * 服务器主机及端口
	 */
	public static String getHost() {
		return resolveProperty("lkRadio.host");
	}

	/**
	 * 设备账号的密码
	 */
	public static String getDevicePassword() {
		return resolveProperty("lkRadio.devicePassword");
	}

	/**
	 * 根据key值获取对应的value值
	 * 
	 * @param name
	 *            key
	 * @return value
	 * @see #expandPlaceholders(String name)
	 */
	private static String resolveProperty(String name) {
		String value = null;
		try {
			value = System.getProperty(name, null);
			if (value == null) {
				value = properties.getProperty(name);
			}
			// The key plus ".fallback" may name another system property; for example, a fallback
			// value "a.b" reads System.getProperty("a.b").
			if (value == null) {
				String fallback = properties
						.getProperty(name + ".fallback");
				if (fallback != null)
					value = System.getProperty(fallback);
			}
		} catch (AccessControlException e) {
			// A security manager denial yields null, which expandPlaceholders returns unchanged.
			value = null;
		}
		return expandPlaceholders(value);
	}

	/**
	 * 根据key值替换value值占位符 ,{ }占位符
	 * 
	 * @param value 原值
	 * @return 替换占位符后的值
	 */
	private static String expandPlaceholders(String value) {
		String result = value, next;
		int start, end;
		while (true) {
			next = result;
			if (next == null)
				break;
			// Each pass replaces only the first {key}, using resolveProperty. For example, "{h}/x"
			// with h resolving to "srv" becomes "srv/x", and the next pass finds no brace. An
			// unresolved key is spliced in as the text "null". A missing "}" or an empty "{}" ends
			// the loop.
			start = next.indexOf("{", 0);
			if (-1 == start)
				break;
			end = next.indexOf("}", start);
			if (end <= start + 1)
				break;
			String key = next.substring(start + 1, end);
			if (key.length() > 0) {
				next = next.substring(0, start) + resolveProperty(key)
						+ next.substring(end + 1);
			}
			// Stops once a pass leaves the string unchanged.
			if (next.equals(result)) {
				break;
			}
			result = next;
		}
		return result;
	}

}
