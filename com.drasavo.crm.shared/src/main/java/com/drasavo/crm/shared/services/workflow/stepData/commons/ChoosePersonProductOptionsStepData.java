/*
 * Step data for ChoosePersonProductOptionsStepFormData that adds three string properties: a
 * previous payment type, a reference number and a card replacement fee. Each is stored and
 * returned as given, with no parsing or checks.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChoosePersonProductOptionsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class ChoosePersonProductOptionsStepData extends AbstractZalvovioCRMWorkflowStepData<ChoosePersonProductOptionsStepFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710004L;

	/**
	 * The explicit null is the same as the field default, so a new instance reports no previous
	 * payment type.
	 */
	private String previousPaymentType = null;
	
	private String referenceNumber;
	
	/**
	 * Kept as text; nothing here converts it to a number or checks its format.
	 */
	private String cardReplacementFee;
	
	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	
	
	
	public String getPreviousPaymentType() {
		return previousPaymentType;
	}

	public void setPreviousPaymentType(String previousPaymentType) {
		this.previousPaymentType = previousPaymentType;
	}

	public String getCardReplacementFee() {
		return cardReplacementFee;
	}

	public void setCardReplacementFee(String cardReplacementFee) {
		this.cardReplacementFee = cardReplacementFee;
	}

	
}
