/*
 * Serializable JAXB result of an RRS hitlist inquiry for three sources. For each source it holds a
 * flag saying whether the source was asked, a flag for no hits, and the list of hits. It also
 * carries an error matrix and a rating-details flag. The AsDataMatrix methods turn each hit list
 * into a row-by-column Object array whose cells sit in a fixed order.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB object used for RRS hitlist inquiry.
 */
@XmlRootElement
public class RRSHitlistInquiryResultParameters implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired with noZekHits: the paired flags distinguish a source that was not asked from one
	 * that was asked and found nothing; the Deltavista and GWG flags below follow the same
	 * pattern.
	 */
	private boolean zekRequested;

	private boolean noZekHits;

	private List<RRSZekResultParameter> zekResults;

	private boolean deltavistaRequested;

	private boolean noDeltavistaHits;

	private List<RRSDeltavistaResultParameter> deltavistaResults;

	private boolean gwgRequested;

	private boolean noGwgHits;

	private List<RRSGwgResultParameter> gwgResults;

	private boolean checkRatingDetailsNeeded;

	/**
	 * Error rows in matrix form, stored and returned as is without any shape check.
	 */
	private Object[][] errorItems;

	public boolean isZekRequested() {
		return zekRequested;
	}

	public void setZekRequested(boolean zekRequested) {
		this.zekRequested = zekRequested;
	}

	public boolean isNoZekHits() {
		return noZekHits;
	}

	public void setNoZekHits(boolean noZekHits) {
		this.noZekHits = noZekHits;
	}

	public List<RRSZekResultParameter> getZekResults() {
		return zekResults;
	}

	public void setZekResults(List<RRSZekResultParameter> zekResults) {
		this.zekResults = zekResults;
	}

	public boolean isDeltavistaRequested() {
		return deltavistaRequested;
	}

	public void setDeltavistaRequested(boolean deltavistaRequested) {
		this.deltavistaRequested = deltavistaRequested;
	}

	public boolean isNoDeltavistaHits() {
		return noDeltavistaHits;
	}

	public void setNoDeltavistaHits(boolean noDeltavistaHits) {
		this.noDeltavistaHits = noDeltavistaHits;
	}

	public List<RRSDeltavistaResultParameter> getDeltavistaResults() {
		return deltavistaResults;
	}

	public void setDeltavistaResults(List<RRSDeltavistaResultParameter> deltavistaResults) {
		this.deltavistaResults = deltavistaResults;
	}

	public boolean isGwgRequested() {
		return gwgRequested;
	}

	public void setGwgRequested(boolean gwgRequested) {
		this.gwgRequested = gwgRequested;
	}

	public boolean isNoGwgHits() {
		return noGwgHits;
	}

	public void setNoGwgHits(boolean noGwgHits) {
		this.noGwgHits = noGwgHits;
	}

	public List<RRSGwgResultParameter> getGwgResults() {
		return gwgResults;
	}

	public void setGwgResults(List<RRSGwgResultParameter> gwgResults) {
		this.gwgResults = gwgResults;
	}

	public boolean isCheckRatingDetailsNeeded() {
		return checkRatingDetailsNeeded;
	}

	public void setCheckRatingDetailsNeeded(boolean checkRatingDetailsNeeded) {
		this.checkRatingDetailsNeeded = checkRatingDetailsNeeded;
	}

	public Object[][] getErrorItems() {
		return errorItems;
	}

	public void setErrorItems(Object[][] errorItems) {
		this.errorItems = errorItems;
	}

	/**
	 * Returns null when zekResults is null, so callers can tell no list apart from an empty one,
	 * which gives a 0-by-11 array. Otherwise each hit fills one row of 11 cells in the order
	 * below; for example, 3 hits give a 3-by-11 array. The external IDs are in column 0 and the
	 * confidence in column 10. A null element in the list throws NullPointerException.
	 */
	public Object[][] getZekResultsAsDataMatrix() {
		Object[][] res = null;
		if (zekResults != null) {
			res = new Object[zekResults.size()][11];

			int row = 0;
			for (RRSZekResultParameter zek : zekResults) {
				int column = 0;

				// Column index advances with each assignment, so reordering these lines moves
				// every later column.
				res[row][column++] = zek.getRRSExternalIds();
				res[row][column++] = zek.getName();
				res[row][column++] = zek.getFlag();
				res[row][column++] = zek.getFirstName();
				res[row][column++] = zek.getBirthdate();
				res[row][column++] = zek.getLegalForm();
				res[row][column++] = zek.getStreet();
				res[row][column++] = zek.getZipCode();
				res[row][column++] = zek.getCity();
				res[row][column++] = zek.getCountry();
				res[row][column++] = zek.getConfidence();

				row++;
			}
		}
		return res;
	}

	/**
	 * Same rules and 11-column layout as the ZEK matrix: null in, null out, and one row per
	 * Deltavista hit.
	 */
	public Object[][] getDeltavistaResultsAsDataMatrix() {
		Object[][] res = null;
		if (deltavistaResults != null) {
			res = new Object[deltavistaResults.size()][11];
			int row = 0;
			for (RRSDeltavistaResultParameter deltavista : deltavistaResults) {
				int column = 0;

				res[row][column++] = deltavista.getRRSExternalIds();
				res[row][column++] = deltavista.getName();
				res[row][column++] = deltavista.getFlag();
				res[row][column++] = deltavista.getFirstName();
				res[row][column++] = deltavista.getBirthdate();
				res[row][column++] = deltavista.getLegalForm();
				res[row][column++] = deltavista.getStreet();
				res[row][column++] = deltavista.getZipCode();
				res[row][column++] = deltavista.getCity();
				res[row][column++] = deltavista.getCountry();
				res[row][column++] = deltavista.getConfidence();

				row++;
			}
		}
		return res;
	}

	/**
	 * Builds 8 columns per GWG hit: nationality and list take the places of the legal form and
	 * address columns. For example, 2 hits give a 2-by-8 array, and confidence lands in column 7.
	 * A null list returns null.
	 */
	public Object[][] getGwgResultsAsDataMatrix() {
		Object[][] res = null;
		if (gwgResults != null) {
			res = new Object[gwgResults.size()][8];

			int row = 0;
			for (RRSGwgResultParameter gwg : gwgResults) {
				int column = 0;

				res[row][column++] = gwg.getRRSExternalIds();
				res[row][column++] = gwg.getName();
				res[row][column++] = gwg.getFlag();
				res[row][column++] = gwg.getFirstName();
				res[row][column++] = gwg.getBirthdate();
				res[row][column++] = gwg.getNationality();
				res[row][column++] = gwg.getList();
				res[row][column++] = gwg.getConfidence();

				row++;
			}
		}
		return res;
	}
}
