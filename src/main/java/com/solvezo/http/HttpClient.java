/*
 * Every request goes through execute. It opens an HttpURLConnection with 30-second timeouts, adds
 * Basic authorization when both user name and password are set, and sends a POST when there is a
 * body or a GET when there is none. The request overloads differ only in how they build that body:
 * URL-encoded form pairs, or a multipart body built in memory around BOUNDARY. execute reports
 * every failure, including a status of 400 or above, as HttpException, while the multipart
 * overloads can also throw IOException while reading the file.
 */
package com.solvezo.http;

import android.util.Base64;

import com.solvezo.lkRadio.RefuseError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * HTTP over HttpURLConnection: form posts, multipart uploads and plain GETs. Saved credentials go
 * with every request as Basic authorization.
 */
public final class HttpClient {

	/**
	 * Each part opens with "--" plus this text, and the body closes with it followed by "--".
	 */
	private static final String BOUNDARY = "----lkRadioBoundary";

	private String userName;
	private String password;
	private String token;

	public final String getUserName() {
		return userName;
	}

	public final String getPassword() {
		return password;
	}

	public final String getToken() {
		return token;
	}

	/**
	 * The token is only stored; execute sends just userName and password.
	 */
	public final void setCredentials(String userName, String password, String token) {
		this.userName = userName;
		this.password = password;
		this.token = token;
	}

	public final HttpResponse get(String url) throws HttpException {
		// No body, so execute issues a GET.
		return execute(url, null, null);
	}

	public final HttpResponse request(String url) throws HttpException {
		// Even with no params the empty form body is non-null, so execute still sends a POST.
		return request(url, null);
	}

	public final HttpResponse request(String url, List<BasicNameValuePair> params) throws HttpException {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			for (BasicNameValuePair pair : params) {
				if (form.length() > 0) form.append('&');
				// Names and values are URL-encoded as UTF-8, and a null becomes an empty string.
				// Example: a=1 and b="x y" give "a=1&b=x+y".
				form.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
			}
		}
		return execute(url, "application/x-www-form-urlencoded; charset=UTF-8", form.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Uploads the file as the part "file" beside the fields.
	 */
	public final HttpResponse request(String url, List<BasicNameValuePair> params, String filePath) throws HttpException, IOException {
		return request(url, params, "file", filePath);
	}

	/**
	 * Uploads the file as the named part beside the fields, as multipart/form-data. A file that
	 * can't be read throws IOException.
	 */
	public final HttpResponse request(String url, List<BasicNameValuePair> params, String partName, String filePath) throws HttpException, IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (params != null) {
			for (BasicNameValuePair pair : params) {
				// Field names and values are written unescaped, and a null value is sent as empty.
				body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + pair.getName() + "\"\r\n\r\n"
						+ (pair.getValue() == null ? "" : pair.getValue()) + "\r\n").getBytes(StandardCharsets.UTF_8));
			}
		}
		File file = new File(filePath);
		body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + partName + "\"; filename=\"" + file.getName()
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		// The whole body is built before execute runs, so if the file can't be read, no connection
		// is opened.
		InputStream in = new FileInputStream(file);
		try {
			copy(in, body);
		} finally {
			in.close();
		}
		// The closing boundary has a trailing "--", which ends the multipart body.
		body.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return execute(url, "multipart/form-data; boundary=" + BOUNDARY, body.toByteArray());
	}

	private HttpResponse execute(String url, String contentType, byte[] body) throws HttpException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			// The header is "Basic " plus the Base64 of "user:password", with NO_WRAP so no line
			// break lands inside it.
			if (userName != null && password != null) {
				String auth = Base64.encodeToString((userName + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
				conn.setRequestProperty("Authorization", "Basic " + auth);
			}
			// Any non-null body, even an empty one, makes the request a POST; setDoOutput must
			// come before getOutputStream.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			// getResponseCode sends the request if it hasn't been sent yet and reads the status.
			int code = conn.getResponseCode();
			// 401 and 403 are checked before the 5xx range, and the generic 4xx branch comes last,
			// so 401 and 403 never reach it. Codes below 400 fall through and their body is read.
			if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new HttpException(new HttpAuthException());
			} else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
				throw new HttpException(new HttpRefusedException(new RefuseError()));
			} else if (code >= 500) {
				throw new HttpException(new HttpServerException());
			} else if (code >= 400) {
				throw new HttpException("HTTP " + code + " " + url);
			}
			// The whole response body is buffered in memory before it is returned.
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			try {
				copy(in, data);
			} finally {
				in.close();
			}
			return new HttpResponse(data.toByteArray());
		} catch (IOException e) {
			throw new HttpException(e);
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}

	private static String encode(String s) throws HttpException {
		try {
			// null is encoded as an empty string. UTF-8 is always supported, so the catch only
			// satisfies the checked exception.
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (IOException e) {
			throw new HttpException(e);
		}
	}
}
