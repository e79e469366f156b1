/*
 * Builds and saves the server-side view of a single CRM case, and answers small lookups about
 * cases. load() first checks that the case exists and that the caller may read it, and may take a
 * semaphore. It then fills a CaseFormData in this order: case fields, contact data, escalation
 * text, entry communication link, lead-time figures from one aggregate SQL query, then attributes,
 * the steps table and the contact history table. The escalation text and the overdue text are each
 * built by one helper, used both by load() and by the HTML summary in getHtmlPreviewForSummary().
 * The static aliases C, CS and S are shared by the lead-time query. store() writes back only the
 * input channel.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.BsiUcStep_aliased;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.CaseFormData;
import com.drasavo.crm.shared.core.process.CaseFormParam;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;
import com.drasavo.crm.shared.core.process.pcase.ReadCasePermission;
import com.drasavo.crm.shared.core.process.pcase.UpdateCasePermission;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineLookupCall;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.team.TeamLookupCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CaseProcessService extends AbstractService implements ICaseProcessService {

	/**
	 * Table aliases for case, case step and step definition; their string forms and column fields
	 * are appended into the FROM clause and column expressions of the lead-time query in load().
	 */
	private static final BsiCase_aliased C = new BsiCase_aliased("C");
	private static final BsiCaseStep_aliased CS = new BsiCaseStep_aliased("CS");
        private static final BsiUcStep_aliased S = new BsiUcStep_aliased("S");

	public CaseProcessService() {
	}

	/**
	 * Order matters: existence is checked with JPA.getSuperUser before the permission check, so a
	 * deleted case always gives the "CaseDeleted" veto whatever the caller's rights, and only
	 * after both checks pass is a lock attempted.
	 */
	public AbstractFormData load(CaseFormParam param) throws ProcessingException {
		// check exists ?
		BsiCase crmCase = JPA.getSuperUser(BsiCase.class, param.getCaseKey());
		if (crmCase == null) {
			throw new VetoException(TEXTS.get("CaseDeleted"));
		}
		// start
		boolean acquireLock = param.isAcquireLock();
		CaseFormData formData = DomainRegistry.newFormData(CaseFormData.class);
		formData.setCaseKey(param.getCaseKey());
		// check permission
		if (!CoreAccess.check(new ReadCasePermission(formData.getCaseKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
		}
		// get semaphore
		if (acquireLock) {
			// A VetoException from the semaphore service does not abort the load; the form data is
			// returned with a null semaphore, which lets the caller tell that it got the data
			// without holding the lock.
			try {
				formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getCaseKey()));
			} catch (VetoException sve) {
				formData.setSemaphore(null);
			}
		}

		// start real load
		formData.getProcess().setValue(crmCase.getProcessUid());
		formData.getChannel().setValue(crmCase.getChannelUid());
		formData.getInputChannel().setValue(crmCase.getInputChannelUid());
		formData.getPerson().setValue(crmCase.getPersonKey());
		formData.getOpenedOn().setValue(crmCase.getEvtStart());
		formData.getCreatedBy().setValue(crmCase.getCreateUserKey());
		formData.getClosedOn().setValue(crmCase.getEvtEnd());
		formData.getFinishReason().setValue(crmCase.getFinishReasonUid());
		formData.setCurrentCaseStepKey(crmCase.getCurrentCaseStepKey());
		formData.getStatus().setValue(crmCase.getStatusUid());
		formData.getFollowup().setValue(crmCase.getEvtRemind());
		formData.getCaseNo().setValue(crmCase.getCaseNo());

		formData.getAction().setValue(crmCase.getActionKey());

		// no identified person: use the contact data stored on the case itself
		if (crmCase.getPersonKey() == null) {
			formData.getSalutation().setValue(crmCase.getSalutationUid());
			formData.getCountry().setValue(crmCase.getCountryUid());
			formData.getLastName().setValue(crmCase.getLastName());
			formData.getFirstName().setValue(crmCase.getFirstName());
			formData.getStreet().setValue(crmCase.getStreet());
			formData.getZipCode().setValue(crmCase.getZipCode());
			formData.getCity().setValue(crmCase.getCity());
			formData.getPhone().setValue(crmCase.getPhoneNo());
			formData.getFax().setValue(crmCase.getFaxNo());
			formData.getEmail().setValue(crmCase.getEmailAddress());
		}
		else {
			// With an identified person, name and salutation come from the person and address data
			// from the person's default addresses; if getBsiPerson() returns null, all contact
			// fields stay unset.
			BsiPerson person = crmCase.getBsiPerson();
			if (person != null) {
				formData.getSalutation().setValue(person.getSalutationUid());
				formData.getLastName().setValue(person.getLastName());
				formData.getFirstName().setValue(person.getFirstName());
				IAddressBaseService addressBaseService = SERVICES.getService(IAddressBaseService.class);

				PhysicalAddressBean defaultPhysicalAddress = addressBaseService
						.loadDefaultPhysicalAddressBean(person.getKey());
				ElectronicAddressBean defaultPhone = addressBaseService
						.loadDefaultElectronicAddressBean(
								person.getKey(),
								AddressChannelCodeType.PhoneCode.UID);
				ElectronicAddressBean defaultFax = addressBaseService
						.loadDefaultElectronicAddressBean(
								person.getKey(),
								AddressChannelCodeType.FaxCode.UID);
				ElectronicAddressBean defaultEmail = addressBaseService
						.loadDefaultElectronicAddressBean(
								person.getKey(),
								AddressChannelCodeType.EmailCode.UID);
				// Street is taken from any default physical address, but zip code, city and
				// country only when that address carries a city key; otherwise those three fields
				// stay empty.
				if (defaultPhysicalAddress != null) {
					formData.getStreet().setValue(
							defaultPhysicalAddress.getStreet());
					if (defaultPhysicalAddress.getCityKey() != null) {
						formData.getZipCode().setValue(
								defaultPhysicalAddress.getZipCode());
						formData.getCity().setValue(
								defaultPhysicalAddress.getCity());
						formData.getCountry().setValue(
								defaultPhysicalAddress.getCountryUid());
					}
				}
				// Phone, fax and email are each filled only when the person has a default address
				// for that channel; a missing one leaves its field empty.
				if (defaultPhone != null) {
					formData.getPhone().setValue(
							defaultPhone.getChannelValue());
				}
				if (defaultFax != null) {
					formData.getFax().setValue(
							defaultFax.getChannelValue());
				}
				if (defaultEmail != null) {
					formData.getEmail().setValue(
							defaultEmail.getChannelValue());
				}
			}
		}

		// Null when the case has no escalation date, or when it was closed at or before that date.
		formData.getEscalationInfo().setValue(createEscalationInfoText(crmCase));
		// Only cases with a case frame key get an entry communication; uniqueResult() expects at
		// most one communication per frame key.
		if (crmCase.getCaseFrameKey() != null) {
			CoreBinds binds = new CoreBinds();
			BsiCommunication communication = binds
			    .applyQueryParameters(
			    JPA.createSQL92Query(
			    BsiCommunication.class,
			    QL.select("*")
			    .from("BsiCommunication")
			    .where(
			    (QL.eq("caseFrameKey", binds.setCaseFrameKey(crmCase.getCaseFrameKey()))))))
			    .uniqueResult();
			if (communication != null) {
				formData.setEntryCommunicationKey(communication.getKey());

				String entryCommunicationLinkText = communication.getDisplayName();
				// Display names of 115 characters or more are cut to their first 115 characters
				// and get "..." appended. A 200-character subject becomes 115 characters plus
				// "...", and then the channel's code text in parentheses is added after a space.
				if (entryCommunicationLinkText != null && entryCommunicationLinkText.length() >= 115) {
					entryCommunicationLinkText = StringUtility.concatenateTokens(new String[] {
					    StringUtility.substring(entryCommunicationLinkText, 0, 115), "..." });
				}
				entryCommunicationLinkText = StringUtility.concatenateTokens(new String[] {
				    entryCommunicationLinkText,
				    " ",
				    StringUtility.box("(", CoreUtility.getCodeText(communication.getChannelUid()), ")") });

				formData.setEntryCommunicationLinkText(entryCommunicationLinkText);
				// If the assembled link text is null or empty, the communication's start date,
				// formatted as a date, is used instead.
				if (StringUtility.isNullOrEmpty(formData.getEntryCommunicationLinkText())) {
					formData.setEntryCommunicationLinkText(DateUtility.formatDate(communication.getEvtStart()));
				}
			}
		}

		// An aggregate query with no GROUP BY, so it yields one row. If the case has no steps, all
		// four values are null. SUM adds step durations; unfinished steps give null and are
		// skipped. The delta columns scale a duration counted in days to a percentage of the
		// planned seconds: 0.5 days against plannedSec 86400 gives 0.5*86400*100/86400 = 50. Steps
		// with plannedSec 0 give null and drop out of AVG. The MAX columns pick only the step
		// whose key equals the case's current step key, measured from its start to today.
		CoreBinds binds = new CoreBinds();
                Object[] rowData = binds
                        .applyQueryParameters(
                                JPA.createSQL92Query(
                                Object[].class,
                                new StringBuilder()
                                .append("SELECT  SUM(timestampdiff(").append(CS.evtEnd).append(", ").append(CS.evtStart).append(")) as leadTimeFinishedSteps, ")
                                .append("        CAST(AVG(case when ").append(S.plannedSec).append(" = 0 then null_long() else (timestampdiff(").append(CS.evtEnd).append(", ").append(CS.evtStart).append(")*86400*100/").append(S.plannedSec).append(") end) as big_decimal) as deltaLeadTimeFinishedSteps, ")
                                .append("        MAX(case when ").append(C.currentCaseStepKey).append(" = ").append(CS.key).append(" then datediff(current_date(), ").append(CS.evtStart).append(") else NULL end) as leadTimeCurrentSteps, ")
                                .append("        MAX(case when ").append(C.currentCaseStepKey).append(" = ").append(CS.key).append(" then (case when ").append(S.plannedSec).append(" = 0 then NULL else (datediff(current_date(),").append(CS.evtStart).append(")*86400*100/").append(S.plannedSec).append(") end) else NULL end) as deltaLeadTimeCurrentSteps ")
                                .append("FROM    ").append(C).append(" , ").append(CS).append(" , ").append(S).append("  ")
                                .append("WHERE   ").append(C.key).append("=").append(binds.setCaseKey(formData.getCaseKey())).append(" ")
                                .append("AND     ").append(C.key).append("=").append(CS.caseKey).append(" ")
                                .append("AND     ").append(CS.stepUid).append("=").append(S.key).append(" ")
                                .toString()))
                                .uniqueResult();
                // Indices follow the SELECT order: 0 is the finished lead time, 1 its percentage,
                // 2 the current-step lead time and 3 its percentage. The lead times are formatted
                // as period text; the percentages stay numeric.
                formData.getLeadTimeFinishedSteps().setValue(CoreUtility.formatTimePeriod(TypeCastUtility.castValue(rowData[0], Double.class)));
                formData.getDeltaLeadTimeFinishedSteps().setValue(TypeCastUtility.castValue(rowData[1], Double.class));
                formData.getLeadTimeCurrentSteps().setValue(CoreUtility.formatTimePeriod(TypeCastUtility.castValue(rowData[2], Double.class)));
                formData.getDeltaLeadTimeCurrentSteps().setValue(TypeCastUtility.castValue(rowData[3], Double.class));
		// attributes
		loadAttributeFields(formData);
		// The steps and contact history tables are filled last; both query by the case key already
		// set on formData.
		loadStepTable(formData);

		loadCommunicationTable(formData);
		return formData;
	}

	/**
	 * Returns text only when an escalation date is set and the case is still open or ended after
	 * that date. Wording uses the "EscalateOnPast" key when the date is already before now,
	 * otherwise "EscalateOn". For a team responsible, the text is the optional role text plus
	 * "From", then the team lookup text (empty if the lookup gives null). Any other responsible
	 * adds its own code text. Example: an open case with escalation yesterday to a non-team
	 * responsible gives "<EscalateOnPast> <date time> <To2> <responsible>".
	 */
	protected String createEscalationInfoText(BsiCase crmCase) throws ProcessingException {
		if (crmCase.getEvtEscalation() != null && (crmCase.getEvtEnd() == null || (crmCase.getEvtEnd() != null && crmCase.getEvtEnd().after(crmCase.getEvtEscalation())))) {
			StringBuilder escaString = new StringBuilder();

			if (crmCase.getEvtEscalation().before(new Date())) {
				escaString.append(TEXTS.get("EscalateOnPast") + " ");
			}
			else {
				escaString.append(TEXTS.get("EscalateOn") + " ");
			}
			escaString.append(DateUtility.formatDateTime(crmCase.getEvtEscalation()));
			if (crmCase.getEscalationResponsibleUid() != null) {
				escaString.append(" " + TEXTS.get("To2") + " ");
				if (CompareUtility.equals(crmCase.getEscalationResponsibleUid(), ProcessResponsibleCodeType.Team.UID)) {
					if (crmCase.getEscalationTeamRoleUid() != null) {
						escaString.append(CoreUtility.getCodeText(crmCase.getEscalationTeamRoleUid()));
						escaString.append(" " + TEXTS.get("From") + " ");
					}
					escaString.append(StringUtility.nvl(CoreUtility.getKeyLookupText(TeamLookupCall.class, crmCase.getEscalationTeamUid()), ""));
				}
				else {
					escaString.append(CoreUtility.getCodeText(crmCase.getEscalationResponsibleUid()));
				}
			}
			return escaString.toString();
		}
		return null;
	}

	/**
	 * Same shape and conditions as createEscalationInfoText but for the overdue date, using the
	 * "PendingOn"/"PendingOnPast" keys and putting the responsible part in parentheses instead of
	 * after "To2". It is used only by the HTML summary.
	 */
	protected String createOverdueInfoText(BsiCase crmCase) throws ProcessingException {
		if (crmCase.getEvtOverdue() != null && (crmCase.getEvtEnd() == null || (crmCase.getEvtEnd() != null && crmCase.getEvtEnd().after(crmCase.getEvtOverdue())))) {
			StringBuilder overdueString = new StringBuilder();

			if (crmCase.getEvtOverdue().before(new Date())) {
				overdueString.append(TEXTS.get("PendingOnPast") + " ");
			}
			else {
				overdueString.append(TEXTS.get("PendingOn") + " ");
			}
			overdueString.append(DateUtility.formatDateTime(crmCase.getEvtOverdue()));
			if (crmCase.getOverdueResponsibleUid() != null) {
				overdueString.append(" (");
				if (CompareUtility.equals(crmCase.getOverdueResponsibleUid(), ProcessResponsibleCodeType.Team.UID)) {
					if (crmCase.getOverdueTeamRoleUid() != null) {
						overdueString.append(CoreUtility.getCodeText(crmCase.getOverdueTeamRoleUid()));
						overdueString.append(" " + TEXTS.get("From") + " ");
					}
					overdueString.append(StringUtility.nvl(CoreUtility.getKeyLookupText(TeamLookupCall.class, crmCase.getOverdueTeamUid()), ""));
				}
				else {
					overdueString.append(CoreUtility.getCodeText(crmCase.getOverdueResponsibleUid()));
				}
				overdueString.append(")");
			}
			return overdueString.toString();
		}
		return null;
	}

	/**
	 * The attribute service writes the case's attribute values straight into formData, keyed by
	 * the case key.
	 */
	protected void loadAttributeFields(CaseFormData formData) throws ProcessingException {
		IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
		svc.loadAttributeBean(formData.getCaseKey(), formData);
	}

	/**
	 * Adds one history row per communication form data returned for the case. Each is wrapped in a
	 * communication facade to read its subject, key, channel, user and start date. Null or empty
	 * results add no rows.
	 */
	protected void loadCommunicationTable(CaseFormData formData) throws ProcessingException {
		AbstractFormData[] formDatas = SERVICES.getService(IProcessWizardSupportService.class).getCaseCommunicationHistory(formData.getCaseKey());
		if (formDatas != null && formDatas.length > 0) {
			IProcessDomain domain = DomainRegistry.getDomain(IProcessDomain.class);
			for (AbstractFormData fd : formDatas) {
				ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, fd);
				CaseFormData.ContactHistoryTable.ContactHistoryTableRowData newRow = formData.getContactHistoryTable().addRow();
				newRow.setName(facade.getSubject());
				newRow.setCommunicationKey(facade.getCommunicationKey());
				// The step name column is filled only when the communication's case step row is
				// found; otherwise that cell stays empty.
				BsiCaseStep stepBean = JPA.get(BsiCaseStep.class, facade.getCaseStepKey());
				if (stepBean != null) {
					newRow.setCaseStep(domain.getStepDisplayName(stepBean.getStepUid(), stepBean.getStepDefinitionKey()));
				}
				newRow.setChannel(facade.getChannelUid());
				newRow.setResponsibleUser(facade.getResponsibleUserKey());
				newRow.setSent(facade.getStartDate());
			}
		}
	}

	/**
	 * Loads all steps of the case and orders them by their ancestor links before building rows.
	 */
	protected void loadStepTable(CaseFormData formData) throws ProcessingException {
  		CoreBinds binds = new CoreBinds();
  		List<BsiCaseStep> caseSteps = binds
  						.applyQueryParameters(
  		    JPA.createSQL92Query(
  				BsiCaseStep.class,
  				QL.select("*")
  		    .from("BsiCaseStep")
  		    .where(
  		    QL.eq("caseKey", binds.setCaseKey(formData.getCaseKey())))))
  						.list();

  		// sort the case steps
  		List<BsiCaseStep> caseStepsToSort = new ArrayList<>(caseSteps);
  		List<BsiCaseStep> caseStepsSorted = new ArrayList<>();
  		CaseStepKey currentKey = null;
  		// Chain walk: start with the step whose ancestor key is null, then repeatedly take the
  		// step whose ancestor is the last one taken. Each pass moves one step and rescans from the
  		// start. Example: A(ancestor null), B(A), C(B), D(X) gives A, B, C, then D. When no
  		// remaining step links to the current one, the rest are appended in query order. If two
  		// steps share an ancestor, only the first found continues the chain. If no step has a null
  		// ancestor, all keep query order.
  		while (!caseStepsToSort.isEmpty()) {
  			boolean found = false;
  			for (Iterator<BsiCaseStep> it = caseStepsToSort.iterator(); it.hasNext();) {
  				BsiCaseStep caseStep = it.next();
  				if (CompareUtility.equals(caseStep.getAncestorCaseStepKey(), currentKey)) {
  					caseStepsSorted.add(caseStep);
  					currentKey = caseStep.getKey();
  					it.remove();
  					found = true;
  					break;
  				}
  			}
  			if (!found) {
  				// no more connections
  				caseStepsSorted.addAll(caseStepsToSort);
  				break;
  			}
  		}
  		// now show the case steps
  		IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);
  		for (BsiCaseStep caseStep : caseStepsSorted) {
  			CaseFormData.StepsTable.StepsTableRowData newRow = formData.getStepsTable().addRow();
  			newRow.setCaseStepKey(caseStep.getKey());
  			newRow.setStepUid(caseStep.getStepUid());
  			newRow.setStart(caseStep.getEvtStart());
  			newRow.setPlanned(caseStep.getEvtPlanned());
  			newRow.setEnd(caseStep.getEvtEnd());
  			// Working seconds converted to days: 43200 seconds gives 0.5.
  			newRow.setActiveProcessingTime(DECIMAL.div(DECIMAL.create(caseStep.getWorkingTimeSeconds()), DECIMAL.create(86400)));
  			newRow.setResponsible(SERVICES.getService(ICaseBaseService.class).getStepResponsibleDisplayText(caseStep));
  			BigDecimal processingTime = null;
  			// Processing time exists only when both start and end are set. The millisecond
  			// difference is divided by 86,400,000 to get days, so a step lasting 36 hours gives
  			// 1.5.
  			if (caseStep.getEvtEnd() != null && caseStep.getEvtStart() != null) {
  				processingTime = DECIMAL.div((DECIMAL.create(caseStep.getEvtEnd().getTime() - caseStep.getEvtStart().getTime())),  DECIMAL.mul(DECIMAL.create(1000L) , DECIMAL.create(86400L)));
  				newRow.setProcessingTime(processingTime);
  			}
  			// Difference to required time is processing days times 8,640,000 divided by planned
  			// seconds, i.e. a percentage of plan. Example: 1.5 days with plannedSec 172800 gives
  			// 1.5 * (8640000/172800) = 75. The step row's planned seconds are preferred when the
  			// step uid is set and nonzero. Otherwise the step definition's planned seconds are
  			// used, and if neither is nonzero the value stays null.
  			if (processingTime != null) {
  				BigDecimal differenceToRequiredTime = null;
  				if (caseStep.getStepUid() != null && NumberUtility.nvl(caseStep.getBsiUcStep().getPlannedSec(), 0) != 0) {
  					differenceToRequiredTime = DECIMAL.mul(processingTime,
  					    DECIMAL.div(DECIMAL.mul(DECIMAL.create(86400), DECIMAL.create(100)), DECIMAL.create(caseStep.getBsiUcStep().getPlannedSec())));
  				}
  				else {
  					IProcessStepData stepData = ProcessUtility.getProcessStepData(caseStep.getStepDefinitionKey());
  					if (stepData != null && NumberUtility.nvl(stepData.getPlannedSeconds(), 0) != 0) {
  						differenceToRequiredTime = DECIMAL.mul(processingTime,
  						    DECIMAL.div(DECIMAL.mul(DECIMAL.create(86400), DECIMAL.create(100)), DECIMAL.create(stepData.getPlannedSeconds())));
  					}
  				}
  				newRow.setDifferenceToRequiredTime(differenceToRequiredTime);
  			}
  			String stepName = processDomain.getStepDisplayName(caseStep.getStepUid(), caseStep.getStepDefinitionKey());
  			newRow.setStepName(stepName);

  			// calc status
  			Uid statusUid;
  			// Status precedence: any end date means done; otherwise a planned date already past
  			// means overdue; everything else, including steps with no planned date, is in
  			// progress.
  			if (caseStep.getEvtEnd() != null) {
  				statusUid = ProcessStatusCodeType.DoneCode.UID;
  			}
  			else if (caseStep.getEvtPlanned() != null && caseStep.getEvtPlanned().before(new Date())) {
  				statusUid = ProcessStatusCodeType.OverdueStepCode.UID;
  			}
  			else {
  				statusUid = ProcessStatusCodeType.InProgessCode.UID;
  			}
  			newRow.setStatus(statusUid);

  		}

	}

	/**
	 * Requires update permission; of all the form's fields, only the input channel is written
	 * back, and the same form data is returned.
	 */
	public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
		CaseFormData formData = (CaseFormData) abstractFormData;
		// check permission
		if (!CoreAccess.check(new UpdateCasePermission(formData.getCaseKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		storeCaseInputChannel(formData.getCaseKey(), formData.getInputChannel().getValue());
		return formData;
	}

	public Uid getCaseInputChannel(CaseKey caseKey) throws ProcessingException {
		BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
		if (crmCase != null) {
			return crmCase.getInputChannelUid();
		}
		return null;
	}

	/**
	 * A null key or a case that cannot be found is ignored silently; otherwise the new channel is
	 * set on the entity returned by JPA.get().
	 */
	public void storeCaseInputChannel(CaseKey caseKey, Uid channelUid) throws ProcessingException {
		if (caseKey == null) {
			return;
		}
		BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
		if (crmCase != null) {
			crmCase.setInputChannelUid(channelUid);
		}
	}

	/**
	 * The "exit" channel is the case's channelUid, the same field that load() puts into the
	 * Channel field and the HTML summary labels ExitChannel.
	 */
	public Uid getCaseExitChannel(CaseKey caseKey) throws ProcessingException {
		BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
		if (crmCase != null) {
			return crmCase.getChannelUid();
		}
		return null;
	}

	public void storeCaseExitChannel(CaseKey caseKey, Uid channelUid) throws ProcessingException {
		if (caseKey == null) {
			return;
		}
		BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
		if (crmCase != null) {
			crmCase.setChannelUid(channelUid);
		}
	}

	@Override
	public Uid getCaseStatus(CaseKey caseKey) throws ProcessingException {
		BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
		if (crmCase != null) {
			return crmCase.getStatusUid();
		}
		return null;
	}

	/**
	 * Returns "" when the case is missing. With person names requested, the name is passed with a
	 * leading ", " so the domain can append it directly, or as "" when the case has no person.
	 */
	public String getCaseName(CaseKey caseKey, boolean withIdentifiedPersonName) throws ProcessingException {
		BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
		if (crmCase == null) {
			return "";
		}
		if (withIdentifiedPersonName) {
			String personName = "";
			if (crmCase.getPersonKey() != null) {
				personName = ", " + crmCase.getBsiPerson().getDisplayName();
			}
			return DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayText(crmCase.getCaseNo(), personName, crmCase.getEvtStart(), crmCase.getProcessUid());
		}
		else {
			return DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayTextNoPerson(crmCase.getCaseNo(), crmCase.getEvtStart(), crmCase.getProcessUid());
		}
	}

	/**
	 * A null key returns false without touching the database.
	 */
	public boolean doesCaseExist(CaseKey key) throws ProcessingException {
		if (key == null) {
			return false;
		}

		BsiCase crmCase = JPA.get(BsiCase.class, key);
		if (crmCase != null) {
			return true;
		}
		return false;
	}

	@Override
	public CaseKey getCaseKeyForCaseNo(String caseNo) {
		CoreBinds binds = new CoreBinds();
		return binds
				.applyQueryParameters(
				JPA.createSQL92Query(
				CaseKey.class,
				QL.select("key")
				.from("BsiCase")
				.where(
				QL.eq("caseNo", binds.setString(caseNo)))))
				.uniqueResult();
	}

	@Override
	public String getHtmlPreviewForSummary(CaseKey caseKey) throws ProcessingException {
		if (caseKey == null) {
			return null;
		}
		BsiCase bsiCase = JPA.get(BsiCase.class, caseKey);
		if (bsiCase == null) {
			return null;
		}

		StringBuilder htmlCase = new StringBuilder();

		htmlCase.append("<html>" + CoreHtmlUtility.getHTMLHeadWithCorrectFontSize(0) + "<body>");
		htmlCase.append("<table cellspacing='0' style='vertical-align:top;width:100%;border-collapse:collapse'>");

		htmlCase.append("<tr><td style='width:50%;border:0px;' valign='top'>");
			htmlCase.append("<table style='vertical-align:top;width:100%;border-collapse:collapse;'>");
				htmlCase.append("<tr>");
				htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("CaseNo"), 10));
				htmlCase.append(CoreHtmlUtility.getTd(bsiCase.getCaseNo(), 150));
				htmlCase.append("</tr>");

				if (bsiCase.getServiceLineKey() != null) {
					htmlCase.append("<tr>");
					htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("ServiceLine"), 10));
					htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getKeyLookupText(ServiceLineLookupCall.class, bsiCase.getServiceLineKey()), 150));
					htmlCase.append("</tr>");
				}
				if (bsiCase.getInputChannelUid() != null) {
					htmlCase.append("<tr>");
					htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("IncomingChannel"), 10));
					htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getCodeText(bsiCase.getInputChannelUid()), 150));
					htmlCase.append("</tr>");
				}
				if (bsiCase.getChannelUid() != null) {
					htmlCase.append("<tr>");
					htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("ExitChannel"), 10));
					htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getCodeText(bsiCase.getChannelUid()), 150));
					htmlCase.append("</tr>");
				}

				htmlCase.append("<tr>");
				htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("RegisteredOn"), 10));
				htmlCase.append(CoreHtmlUtility.getTd(DateUtility.formatDateTime(bsiCase.getEvtStart()), 150));
				htmlCase.append("</tr>");
				htmlCase.append("<tr>");
				htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("CreatedBy"), 10));
				htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getKeyLookupText(UserLookupCall.class, bsiCase.getCreateUserKey()), 150));
				htmlCase.append("</tr>");
				if (bsiCase.getEvtRemind() != null) {
					htmlCase.append("<tr>");
					htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("FollowUp"), 10));
					htmlCase.append(CoreHtmlUtility.getTd(DateUtility.formatDateTime(bsiCase.getEvtRemind()), 150));
					htmlCase.append("</tr>");
				}
				if (bsiCase.getEvtEnd() != null) {
					htmlCase.append("<tr>");
					htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("EndDate"), 10));
					htmlCase.append(CoreHtmlUtility.getTd(DateUtility.formatDateTime(bsiCase.getEvtEnd()), 150));
					htmlCase.append("</tr>");
				}
				String overdueInfo = createOverdueInfoText(bsiCase);
				if (StringUtility.hasText(overdueInfo)) {
					htmlCase.append("<tr>");
					htmlCase.append("<td colspan=2>" + overdueInfo + "</td>");
					htmlCase.append("</tr>");
				}
				String escaInfo = createEscalationInfoText(bsiCase);
				if (StringUtility.hasText(escaInfo)) {
					htmlCase.append("<tr>");
					htmlCase.append("<td colspan=2>" + escaInfo + "</td>");
					htmlCase.append("</tr>");
				}

			htmlCase.append("</table>");
		htmlCase.append("</td>");
		// Attributes are chosen by case key and process uid. The right column is added only when
		// at least one is visible, and each label and display text goes through htmlEncode, with
		// an empty display text passed as null.
		AttributeBean[] visibleAttributes = SERVICES.getService(IProcessWizardSupportService.class).getVisibleAttributeBeans(caseKey, bsiCase.getProcessUid());
		if (visibleAttributes != null && visibleAttributes.length > 0) {
			htmlCase.append("<td style='width:50%;border:0px;' valign='top'>");
			htmlCase.append("<table style='vertical-align:top;width:100%;border-collapse:collapse'>");
			for (AttributeBean bean : visibleAttributes) {
				htmlCase.append("<tr>");
				htmlCase.append(CoreHtmlUtility.getTdBoldPercent(StringUtility.htmlEncode(bean.getAttributeDefinition().getLabel()), 20));
				htmlCase.append(CoreHtmlUtility.getTd(StringUtility.htmlEncode(StringUtility.isNullOrEmpty(bean.getDisplayText()) ? null : bean.getDisplayText()), 150));
				htmlCase.append("</tr>");
			}
			htmlCase.append("</table>");
			htmlCase.append("</td>");
		}

		htmlCase.append("</tr>");
		htmlCase.append("</table>");
		htmlCase.append("</body></html>");
		return htmlCase.toString();
	}

}
