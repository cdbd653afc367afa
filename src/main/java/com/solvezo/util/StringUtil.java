/*
 * Small string helpers: a blank check, pinyin conversion, byte counts as text, and plain text as
 * HTML.
 */
package com.solvezo.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

public final class StringUtil {

	private static Transliterator pinyin;

	public static boolean isEmpty(String s) {
		// Whitespace-only text counts as empty, so "  " gives true.
		return s == null || s.trim().length() == 0;
	}

	/**
	 * The text in pinyin letters without tones, upper case: "长安街" gives "CHANG AN JIE".
	 */
	public static synchronized String toPinyin(String s) {
		// Built once on first use and then reused; the method is synchronized, so creation and use
		// happen one caller at a time.
		if (pinyin == null) {
			pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
		}
		return pinyin.transliterate(s).toUpperCase(Locale.US);
	}

	/**
	 * A byte count as text, for example 1536 gives "1.5KB".
	 */
	public static String formatSize(long bytes) {
		if (bytes < 1024) {
			// 1023 gives "1023B", and 1048576 gives "1.0MB".
			return bytes + "B";
		} else if (bytes < 1024 * 1024) {
			return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
		}
		return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024.0));
	}

	/**
	 * Plain text as HTML, with its line breaks kept.
	 */
	public static String toHtml(String s) {
		// htmlEncode escapes markup characters first, so the added br tags are the only markup in
		// the result. null gives "".
		return s == null ? "" : TextUtils.htmlEncode(s).replace("\n", "<br/>");
	}
}
