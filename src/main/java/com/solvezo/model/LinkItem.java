/*
 * Plain holder for a recommended app's display fields; every field starts as an empty string
 * rather than null.
 */
package com.solvezo.model;

/**
 * A recommended app: its title, profile text, version, size, icon and download link.
 */
public final class LinkItem {

	public String title = "";
	public String profile = "";
	public String version = "";
	public String size = "";
	public String imageUrl = "";
	public String appUrl = "";
}
