/*
 * Derives the data of the additional-card workflow from step data already stored in the workflow,
 * instead of keeping its own fields. The constructor runs initConfig, which sets the definition
 * number and puts boolean flags into the shared workflow context. Each getter finds one step data
 * object by class through findStepData and checks that it and its form data exist. If either is
 * missing, the getter falls back to null, false or -1. getClient and getPartner also resolve an id
 * through ICatalog2Service, so they can throw ProcessingException.
 */
package com.drasavo.crm.shared.services.workflow.bc21;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.code.SettlementTypeCodeType;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseClientProductStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseCustomerStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChoosePersonProductOptionsStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.EmissionPersonSearchAndCheckStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class AcquireAdditionalCardWorkflowData extends AbstractZalvovioCRMWorkflowData {
	private static final long serialVersionUID = 1L;
	// project specific constants
	public static final long DEFINITION_NR = 702100L;

	public AcquireAdditionalCardWorkflowData() {
		// Running initConfig here means the definition number and context flags are set before any
		// caller can read them.
		initConfig();
	}

	/**
	 * Initialize the WorkflowData. The definitionNr and some default config
	 * parameters have to be set here.
	 */
	public void initConfig() {
		setDefinitionNr(AcquireAdditionalCardWorkflowData.DEFINITION_NR);

		// Datenobjekte für Abschluss Worklfow
		getWorkflowContext().setPropertyValue("STORE_PROJECTS", true);
		getWorkflowContext().setPropertyValue("STORE_BANK_GUARANTEE", true);
		getWorkflowContext().setPropertyValue("STORE_ADDITION_CARDS", true);
		getWorkflowContext().setPropertyValue("STORE_REMOVE_ADDRESSES", true);

		// mark this context as the acquire additional card workflow
		getWorkflowContext().setPropertyValue("IS_ACQUIRE_ADDITIONAL_CARD_WF", true);
	}

	public Long getMainCustomerNr() {
		Long result = null;
		ChooseCustomerStepData step = findStepData(ChooseCustomerStepData.class);
		if (step != null && step.getFormData() != null) {
			result = step.getFormData().getPersonNr();
		}
		// A missing step, missing form data or null person number all yield -1, so callers always
		// get a non-null value; for example, before the customer step exists the result is -1.
		return NumberUtility.nvl(result, Long.valueOf(-1));
	}

	@Override
	public VisecaClient getClient() throws ProcessingException {
		ChooseClientProductStepData step = findStepData(ChooseClientProductStepData.class);
		if (step != null && step.getFormData() != null) {
			String clientId = step.getFormData().getClientID().getValue();
			// Only a client id with text leads to a catalog lookup; a null or blank id returns
			// null without a service call.
			if (StringUtility.hasText(clientId)) {
				return SERVICES.getService(ICatalog2Service.class).getClient(clientId);
			}
		}
		return null;
	}

	@Override
	public VisecaPartner getPartner() throws ProcessingException {
		// The partner id comes from the inherited getPartnerID, not from a step read in this
		// class.
		String partnerID = getPartnerID();

		if (StringUtility.hasText(partnerID)) {
			return SERVICES.getService(ICatalog2Service.class).getPartner(partnerID);
		}
		return null;
	}

	public Long getCardNr() {
		ChooseCustomerStepData step = findStepData(ChooseCustomerStepData.class);

		if (step != null && step.getFormData() != null) {
			// Unlike getMainCustomerNr, a missing card number is returned as null, not -1.
			return step.getFormData().getCardNr();
		}
		return null;
	}

	public Integer getSelectedBusinessCase() {
		ChooseCustomerStepData step = findStepData(ChooseCustomerStepData.class);
		if (step != null && step.getFormData() != null) {
			return step.getFormData().getBusinessCase().getValue();
		}
		return null;
	}

	@Override
	public boolean isCollectivInvoice() {
		Long value = null;
		ChoosePersonProductOptionsStepData productStepData = findStepData(ChoosePersonProductOptionsStepData.class);

		if (productStepData != null && productStepData.getFormData() != null) {
			value = productStepData.getFormData().getSettlementType().getValue();
		}
		// A null settlement type is replaced by 0 before the comparison, so a missing step, form
		// data or value gives false unless the collective invoice code id is 0.
		return NumberUtility.nvl(value, Long.valueOf(0)) == SettlementTypeCodeType.CollectiveInvoiceCode.ID;
	}

	public boolean isExistingSupplementaryCustomer() {
		EmissionPersonSearchAndCheckStepData personSearchCheckStepData = findStepData(EmissionPersonSearchAndCheckStepData.class);
		if (personSearchCheckStepData != null) {
			return personSearchCheckStepData.isExistingSupplementaryCustomer();
		}
		return false;
	}

	public boolean isMyAccountRequired() {
		ChoosePersonProductOptionsStepData m_cppdata = findStepData(ChoosePersonProductOptionsStepData.class);
		
		if ((m_cppdata != null) && (m_cppdata.getFormData() != null)){
			// Boolean.TRUE.equals treats a null checkbox value as false instead of failing on
			// unboxing.
			return Boolean.TRUE.equals(m_cppdata.getFormData().getMyAccount().getValue());
		}
		else{
			return false;
		}
	}
}
