/*
 * Carries the routing inputs of one case between a Scout form and its service. The client,
 * channel, case id and sub-case id are held as strings, the workflow and two team numbers as Long,
 * and three switches as Boolean. Each getter returns this object's own inner field data instance
 * through getFieldByClass. The value is then read or written on that instance, as in
 * getTeamP().getValue().
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmesRoutingFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public EmesRoutingFormData() {
		super();
	}

	/**
	 * Field objects are found by their exact inner class, so Client here is a different type from
	 * the Client classes of the other form data in this package.
	 */
	public Client getClient() {
		return getFieldByClass(Client.class);
	}

	public Channel getChannel() {
		return getFieldByClass(Channel.class);
	}

	public CaseId getCaseId() {
		return getFieldByClass(CaseId.class);
	}

	public SubCaseId getSubCaseId() {
		return getFieldByClass(SubCaseId.class);
	}

	public Workflow getWorkflow() {
		return getFieldByClass(Workflow.class);
	}

	public TeamP getTeamP() {
		return getFieldByClass(TeamP.class);
	}

	public TeamC getTeamC() {
		return getFieldByClass(TeamC.class);
	}

	public PhoneticLastAndFirstNameSearch getPhoneticLastAndFirstNameSearch() {
		return getFieldByClass(PhoneticLastAndFirstNameSearch.class);
	}

	public AutomaticProcessing getAutomaticProcessing() {
		return getFieldByClass(AutomaticProcessing.class);
	}

	public AutomaticProcessingFK getAutomaticProcessingFK() {
		return getFieldByClass(AutomaticProcessingFK.class);
	}

	/**
	 * The four identifiers are kept as String rather than parsed to numbers, while Workflow, TeamP
	 * and TeamC below hold Long values.
	 */
	public class Client extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Channel extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class CaseId extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class SubCaseId extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Workflow extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class TeamP extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class TeamC extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * The three Boolean fields hold null until a value is set, so a reader has to handle null
	 * apart from true and false.
	 */
	public class PhoneticLastAndFirstNameSearch extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}

	public class AutomaticProcessing extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}

	public class AutomaticProcessingFK extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}
}
