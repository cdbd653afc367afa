/*
 * Adds an error code and error text to LKResponse, read through final getters that subclasses
 * cannot override.
 */
package com.solvezo.lkRadio;

/**
 * 调用拒绝错误信息.
 */
public class RefuseError extends LKResponse implements java.io.Serializable {

	private static final long serialVersionUID = -2105422180879273058L;
	private int mErrorCode;
	private String mResponseError;
	private String mRequestUrl;

	public final int getErrorCode() {

		return mErrorCode;
	}

	public final String getResponseError() {

		return mResponseError;
	}

}
