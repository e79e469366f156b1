/*
 * Lists A-series sheet sizes as width then height and tests whether given dimensions fit within
 * one.
 */
package com.drasavo.crm.shared.documents.model;

/**
 * All page sizes in Zentimeter
 */
public enum PageSize {

	A0(84.1f, 118.9f),
	A1(59.4f, 84.1f),
	A2(42.0f, 59.4f),
	A3(29.7f, 42.0f),
	A4(21.0f, 29.7f),
	A5(14.8f, 21.0f),
	A6(10.5f, 14.8f),
	A7(7.4f, 10.5f),
	A8(5.2f, 7.4f);

	private final float width;
	private final float height;

	private PageSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * The bounds are inclusive and portrait only: A4.contains(21.0, 29.7) is true, but
	 * A4.contains(29.7, 21.0) is false.
	 */
	public boolean contains(double wCms, double yCms) {
		if (width >= wCms && height >= yCms) {
			return true;
		}
		return false;
	}

}
