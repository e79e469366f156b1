/*
 * Serializable state for the product switch workflow, tagged with definition number 757020 and
 * carrying a fixed text key. It holds the selected account and card identifiers with setters,
 * while the business case, product id, prepaid flag and global limit are exposed only through
 * getters. getClientID is not backed by a field; it looks up the step list on every call.
 */
package com.drasavo.crm.shared.services.workflow.productswitch;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;

public class ProductSwitchWorkflowData extends AbstractZalvovioCRMWorkflowData {

	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 757020L;

	/**
	 * This fixed text key for the workflow type is kept separate from the numeric DEFINITION_NR.
	 */
	public static final String WORKFLOW_EXT_KEY = "VIS-WF-PRSW-1";

	private Long m_accountNr;
	private Long m_cardNr;
	private String m_displayname;
	private String m_accountNo;
	private String m_cardNo;
	private String m_superProductId;
	private String m_businessCase;
	private String m_productId;
	/**
	 * This is a primitive boolean, so isPrepaidProduct returns false until the field is assigned,
	 * whereas the object fields read null.
	 */
	private boolean m_isPrepaidProduct;

	/**
	 * The global limit is a Double here, unlike the Long global limit in
	 * PaymentMutationWorkflowData.
	 */
	private Double m_globalLimit;

	private String m_getFilter;
	private String m_clientID;

	public ProductSwitchWorkflowData() {
		setDefinitionNr(DEFINITION_NR);
	}

	public Long getAccountNr() {
		return m_accountNr;
	}

	public void setAccountNr(Long m_accountNr) {
		this.m_accountNr = m_accountNr;
	}

	public Long getCardNr() {
		return m_cardNr;
	}

	public void setCardNr(Long m_cardNr) {
		this.m_cardNr = m_cardNr;
	}

	public String getDisplayname() {
		return m_displayname;
	}

	public void setDisplayname(String m_displayname) {
		this.m_displayname = m_displayname;
	}

	public String getAccountNo() {
		return m_accountNo;
	}

	public void setAccountNo(String m_accountNo) {
		this.m_accountNo = m_accountNo;
	}

	public String getCardNo() {
		return m_cardNo;
	}

	public void setCardNo(String m_cardNo) {
		this.m_cardNo = m_cardNo;
	}

	public String getSuperProductId() {
		return m_superProductId;
	}

	public void setSuperProductId(String m_superProductId) {
		this.m_superProductId = m_superProductId;
	}

	public String getBusinessCase() {
		return m_businessCase;
	}

	public String getProductID() {
		return m_productId;
	}

	@Override
	public boolean isPrepaidProduct() {
		return m_isPrepaidProduct;
	}

	public Double getGlobalLimit() {
		return m_globalLimit;
	}

	public String getFilter() {
		return m_getFilter;
	}

	public void setFilter(String filter) {
	}

	/**
	 * The client ID is read from the form data of the information step.
	 */
	@Override
	public String getClientID() {
		// The name resolves to this package's productswitch InformationStepData, whose form data
		// has getClientID, not to the pindelivery class of the same name.
		InformationStepData step = findStepData(InformationStepData.class);
		// If either the step or its form data is missing, the method returns null instead of
		// throwing a NullPointerException.
		if (step != null && step.getFormData() != null) {
			return step.getFormData().getClientID();
		}
		return null;
	}

}
