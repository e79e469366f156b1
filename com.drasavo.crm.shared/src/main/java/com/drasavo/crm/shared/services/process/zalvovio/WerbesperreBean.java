/*
 * Carries one validity interval for an interest of a person or a company, together with an integer
 * change marker, as a serializable bean that JAXB can map under the root element name
 * werbesperreBean. toArray exposes only the interest and its two dates as a three-cell row.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "werbesperreBean")
public class WerbesperreBean implements Serializable {
	private static final long serialVersionUID = -4011400066382551680L;

	/**
	 * These are the values for changeStatus. The field starts at 0, which equals
	 * STATUS_NON_CHANGED, and the setter accepts any other integer without a check.
	 */
	public static final int STATUS_NON_CHANGED = 0;
	public static final int STATUS_INSERTED = 1;
	public static final int STATUS_UPDATED = 2;
	public static final int STATUS_DELETED = 3;

	private Long personNr;
	private Long companyNr;
	private Long interestUid;
	private Date evtValidFrom;
	private Date evtValidTo;
	private int changeStatus;

	public Long getPersonNr() {
		return personNr;
	}

	public void setPersonNr(Long personNr) {
		this.personNr = personNr;
	}

	public Long getCompanyNr() {
		return companyNr;
	}

	public void setCompanyNr(Long companyNr) {
		this.companyNr = companyNr;
	}

	public int getChangeStatus() {
		return changeStatus;
	}

	public void setChangeStatus(int changeStatus) {
		this.changeStatus = changeStatus;
	}

	public Long getInterestUid() {
		return interestUid;
	}

	public void setInterestUid(Long interestUid) {
		this.interestUid = interestUid;
	}

	public Date getEvtValidFrom() {
		return evtValidFrom;
	}

	public void setEvtValidFrom(Date evtValidFrom) {
		this.evtValidFrom = evtValidFrom;
	}

	public Date getEvtValidTo() {
		return evtValidTo;
	}

	public void setEvtValidTo(Date evtValidTo) {
		this.evtValidTo = evtValidTo;
	}

	/**
	 * The cell order is interest UID, valid-from, valid-to. Person number, company number and
	 * change status are left out of the row.
	 */
	public Object[] toArray(){
		return new Object[]{getInterestUid(),getEvtValidFrom(),getEvtValidTo()};
	}
}
