/*
 * Returns the app's internal files folder, creating it when it is absent, and reads a whole file
 * into memory. getAudioDir only adds a separator, so audio lives in the same folder.
 */
package com.solvezo.util;

import com.solvezo.common.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one folder for its own files (the avatar, recordings and downloaded audio).
 */
public final class FileUtil {

	/**
	 * The folder's path, without a trailing '/'. It is made when missing.
	 */
	public static String getDirectory() throws IOException {
		File dir = AppConfig.getContext().getFilesDir();
		// mkdirs runs only when the path is not already a folder, and a false result there throws.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("no folder " + dir);
		}
		return dir.getPath();
	}

	/**
	 * The same folder, with a trailing '/' for file names to follow.
	 */
	public static String getAudioDir() throws IOException {
		return getDirectory() + "/";
	}

	public static byte[] readBytes(String path) throws IOException {
		File file = new File(path);
		// The array is sized from the file's length at this moment. If the stream ends early, the
		// loop stops and the rest of the array stays zero.
		byte[] data = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		try {
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
		} finally {
			// Runs even when a read throws, so the stream is always closed.
			in.close();
		}
		return data;
	}
}
