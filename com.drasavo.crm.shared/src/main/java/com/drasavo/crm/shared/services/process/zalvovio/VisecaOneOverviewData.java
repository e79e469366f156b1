/*
 * Collects one customer's digital-ID overview for display: scalar registration fields, three
 * button-visibility flags, an attached service operation result, and three lists of row objects.
 * Callers append rows through the add methods or replace whole lists through the setters. The
 * get...TableData methods then flatten the current lists into Object[][] tables with a fixed
 * column order. Nothing is derived from the scalar fields; each getter returns what was last set.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import com.drasavo.crm.shared.services.wsconsumer.visecaone.VisecaOne2ServiceOperationResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Because the class is Serializable, serialization succeeds only if the operation result and every
 * row object in the three lists are serializable too.
 */
public class VisecaOneOverviewData implements Serializable {
	private static final long serialVersionUID = 1L;
	private VisecaOne2ServiceOperationResult operationResult;
	/**
	 * Each list starts empty rather than null, so the add and table-data methods work on a fresh
	 * instance. Passing null to the matching setter makes those methods throw
	 * NullPointerException.
	 */
	private List<TrustedChannelsTableRow> tscTableRows = new ArrayList<>();
	private List<CardHolderIdsTableRow> chTableRows = new ArrayList<>();
	private List<ActivationCodeLetterTableRow> aclTableRows = new ArrayList<>();

	// digital id & overview
	private String digitalId;
	private Date registrationDate;
	private String emailAddress;
	private String status;
	private String registrationIp;
	private String emailAddressStatus;
	private String defaultChannel;
	private boolean isMasterpassRegistered;

	// button visibility
	private boolean canReceiveNewAclLetter;
	private boolean canBeResetted;
	private boolean canBeRemoved;

	public VisecaOneOverviewData() {

	}

	public void setOperationResult(VisecaOne2ServiceOperationResult operationResult) {
		this.operationResult = operationResult;
	}

	public VisecaOne2ServiceOperationResult getOperationResult() {
		return operationResult;
	}

	/**
	 * Appends without checks, so duplicates show up as repeated table rows. A null entry is
	 * stored, but it makes the matching table-data method throw NullPointerException later.
	 */
	public void addTrustedChannelsTableRow(TrustedChannelsTableRow entry) {
		tscTableRows.add(entry);
	}

	public void addCardholderIdsTableRow(CardHolderIdsTableRow entry) {
		chTableRows.add(entry);
	}

	public void addActivationCodeLetterTableRow(ActivationCodeLetterTableRow entry) {
		aclTableRows.add(entry);
	}

	public boolean isMasterpassRegistered() {
		return isMasterpassRegistered;
	}

	public void setMasterpassRegistered(boolean isMasterpassRegistered) {
		this.isMasterpassRegistered = isMasterpassRegistered;
	}

	/**
	 * Builds a fresh array on each call, with one row of three cells per list entry in list order:
	 * channel type, mobile phone number, registration date. For two entries the result is a 2x3
	 * array; an empty list gives a zero-length array, never null.
	 */
	public Object[][] getTscTableData() {
		ArrayList<Object[]> rows = new ArrayList<>();
		for (TrustedChannelsTableRow tableRow : tscTableRows) {
			Object[] r = new Object[3];
			r[0] = tableRow.getChannelType();
			r[1] = tableRow.getMobilePhoneNumber();
			r[2] = tableRow.getRegistrationDate();
			rows.add(r);
		}
		return rows.toArray(new Object[rows.size()][]);
	}

	public Object[][] getChTableData() {
		ArrayList<Object[]> rows = new ArrayList<>();
		for (CardHolderIdsTableRow tableRow : chTableRows) {
			// Columns are positional, and cells 5 and 6 hold the two Masterpass flags autoboxed to
			// Boolean. Any table reading this array must use the same indexes.
			Object[] r = new Object[7];
			r[0] = tableRow.getCardholderId();
			r[1] = tableRow.getAccountNumber();
			r[2] = tableRow.getCreditCardNumber();
			r[3] = tableRow.getCardType();
			r[4] = tableRow.getCardholderName();
			r[5] = tableRow.isMasterpass();
			r[6] = tableRow.isMasterpassDefault();
			rows.add(r);
		}
		return rows.toArray(new Object[rows.size()][]);
	}

	public Object[][] getAclTableData() {
		ArrayList<Object[]> rows = new ArrayList<>();
		for (ActivationCodeLetterTableRow tableRow : aclTableRows) {
			// Ten columns run from letter type to letter verification status. Adding or reordering
			// a cell shifts every later index a reader of this array relies on.
			Object[] r = new Object[10];
			r[0] = tableRow.getTypeOfLetter();
			r[1] = tableRow.getSendDate();
			r[2] = tableRow.getExpirationDate();
			r[3] = tableRow.getAclCode();
			r[4] = tableRow.getCardholderName();
			r[5] = tableRow.getTargetAddress();
			r[6] = tableRow.getSource();
			r[7] = tableRow.getGfNr();
			r[8] = tableRow.getAgentId();
			r[9] = tableRow.getLetterVerificationStatus();
			rows.add(r);
		}
		return rows.toArray(new Object[rows.size()][]);
	}

	/**
	 * Returns the live list, so changes made through it are seen by the add and table-data
	 * methods.
	 */
	public List<TrustedChannelsTableRow> getTscTableRows() {
		return tscTableRows;
	}

	/**
	 * Stores the given reference without copying it, so later changes to the caller's list show up
	 * here.
	 */
	public void setTscTableRows(List<TrustedChannelsTableRow> tscTableRows) {
		this.tscTableRows = tscTableRows;
	}

	public List<CardHolderIdsTableRow> getChTableRows() {
		return chTableRows;
	}

	public void setChTableRows(List<CardHolderIdsTableRow> chTableRows) {
		this.chTableRows = chTableRows;
	}

	public List<ActivationCodeLetterTableRow> getAclTableRows() {
		return aclTableRows;
	}

	public void setAclTableRows(List<ActivationCodeLetterTableRow> aclTableRows) {
		this.aclTableRows = aclTableRows;
	}

	public String getDigitalId() {
		return digitalId;
	}

	public void setDigitalId(String digitalId) {
		this.digitalId = digitalId;
	}

	public Date getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(Date registrationDate) {
		this.registrationDate = registrationDate;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRegistrationIp() {
		return registrationIp;
	}

	public void setRegistrationIp(String registrationIp) {
		this.registrationIp = registrationIp;
	}

	public String getEmailAddressStatus() {
		return emailAddressStatus;
	}

	public void setEmailAddressStatus(String emailAddressStatus) {
		this.emailAddressStatus = emailAddressStatus;
	}

	public String getDefaultChannel() {
		return defaultChannel;
	}

	public void setDefaultChannel(String defaultChannel) {
		this.defaultChannel = defaultChannel;
	}

	public boolean canReceiveNewAclLetter() {
		return canReceiveNewAclLetter;
	}

	public void setCanReceiveNewAclLetter(boolean canReceiveNewAclLetter) {
		this.canReceiveNewAclLetter = canReceiveNewAclLetter;
	}

	public boolean canBeResetted() {
		return canBeResetted;
	}

	public void setCanBeResetted(boolean canBeResetted) {
		this.canBeResetted = canBeResetted;
	}

	public boolean canBeRemoved() {
		return canBeRemoved;
	}

	public void setCanBeRemoved(boolean canBeRemoved) {
		this.canBeRemoved = canBeRemoved;
	}
}
