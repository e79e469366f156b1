/*
 * JAXB root wrapper for a list of RRS external IDs; it starts with an empty ArrayList and supports
 * appending one ID at a time.
 */
package com.drasavo.crm.shared.data.rrs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB object used for RRS check.
 */
@XmlRootElement
public class RRSExternalIdList {

	private List<RRSExternalId> rrsExternalIdList;

	public RRSExternalIdList() {
		rrsExternalIdList = new ArrayList<RRSExternalId>();
	}

	public List<RRSExternalId> getRrsExternalIdList() {
		return rrsExternalIdList;
	}

	/**
	 * Replaces the list reference itself; later addRrsExternalId calls append to this list, and
	 * after null they throw NullPointerException.
	 */
	public void setRrsExternalIdList(List<RRSExternalId> rrsExternalIdList) {
		this.rrsExternalIdList = rrsExternalIdList;
	}

	public void addRrsExternalId(RRSExternalId rrsExternalId) {
		rrsExternalIdList.add(rrsExternalId);
	}

}
