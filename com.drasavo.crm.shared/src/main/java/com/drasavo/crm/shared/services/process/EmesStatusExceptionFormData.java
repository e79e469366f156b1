/*
 * Holds one status exception record for transfer between a Scout form and its service. The record
 * has a Long sequence number, client and case ids as strings, two team numbers, a Boolean flag,
 * and three Long status codes for card holder, account and card. Each getter hands back this
 * object's inner field data instance via getFieldByClass. The value itself lives on that instance
 * and is read or set there.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmesStatusExceptionFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public EmesStatusExceptionFormData() {
		super();
	}

	public StatusExceptionSeq getStatusExceptionSeq() {
		return getFieldByClass(StatusExceptionSeq.class);
	}

	public Client getClient() {
		return getFieldByClass(Client.class);
	}

	public CaseId getCaseId() {
		return getFieldByClass(CaseId.class);
	}

	public SubCaseId getSubCaseId() {
		return getFieldByClass(SubCaseId.class);
	}

	public Team getTeam() {
		return getFieldByClass(Team.class);
	}

	public VirtualTeamC getVirtualTeamC() {
		return getFieldByClass(VirtualTeamC.class);
	}

	public AutomaticProcessing getAutomaticProcessing() {
		return getFieldByClass(AutomaticProcessing.class);
	}

	public CardHolderStatus getCardHolderStatus() {
		return getFieldByClass(CardHolderStatus.class);
	}

	public AccountStatus getAccountStatus() {
		return getFieldByClass(AccountStatus.class);
	}

	public CardStatus getCardStatus() {
		return getFieldByClass(CardStatus.class);
	}

	/**
	 * Each field class is an inner class, not a static one, so its instances belong to one
	 * enclosing form data object and are the ones the getters above return.
	 */
	public class StatusExceptionSeq extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class Client extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class CaseId extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class SubCaseId extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Team extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class VirtualTeamC extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class AutomaticProcessing extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * The three status fields store numeric codes as Long with no range check in this class; any
	 * Long passes through unchanged, and null stands for a value never set.
	 */
	public class CardHolderStatus extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class AccountStatus extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class CardStatus extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}
}
