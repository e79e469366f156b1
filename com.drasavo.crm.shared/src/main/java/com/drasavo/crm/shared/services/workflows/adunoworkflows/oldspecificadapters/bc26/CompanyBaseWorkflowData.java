/*
 * Collects the decision inputs of the company base workflow. Legal form, domicile company,
 * commercial register entry, bank guarantee and global limit come from the EditCompanyBaseStepData
 * form, while the client and partner IDs come from the ChooseClientStepData form. Client and
 * partner objects are not stored: getClient and getPartner resolve the IDs through
 * ICatalog2Service each time, and isRiskZalvovio and hasDelegationAgreement build on them. Each
 * reader returns a fallback (null, false or -1) when its step or form data is absent, and
 * initConfig marks the workflow context as a company base workflow.
 */
package com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.bc26;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.code.CommercialRegisterEntryCodeType;
import com.drasavo.crm.shared.services.workflow.stepData.commons.specifics.ChooseClientStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.specifics.EditCompanyBaseStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class CompanyBaseWorkflowData extends AbstractZalvovioCRMWorkflowData {

  private static final long serialVersionUID = 1L;

  /**
   * Definition number that initConfig registers for this workflow data.
   */
  public static final long DEFINITION_NR = 702600L;

  public static final Double AUTHENTIC_CHECK_GLOBAL_LIMIT = 25000d;

  /**
   * Set and read only through its accessors; nothing else in this class touches it.
   */
  private Double m_lastGlobalLimit;

  public void initConfig() {
    setDefinitionNr(DEFINITION_NR);
    // Both context flags are set to true on every initConfig call, so they are present before any
    // step reads the context.
    getWorkflowContext().setPropertyValue("IS_BAS_STATUS_ACCEPTABLE", true);
    getWorkflowContext().setPropertyValue("IS_COMPANYBASE_WF", true);
  }

  /**
   * Without a resolvable client this is false, so a missing client ID never counts as risk at
   * Zalvovio.
   */
  public boolean isRiskZalvovio() throws ProcessingException {
    VisecaClient client = getClient();
    return client != null && !client.isDelcredere();
  }

  /**
   * A resolved partner decides on its own, even when its flag is false; the client's flag is
   * consulted only when no partner ID is set or no partner resolves.
   */
  public boolean hasDelegationAgreement() throws ProcessingException {
    VisecaPartner dip = getPartner();
    if (dip != null) {
      return dip.isDelegationAgr();
    }

    VisecaClient client = getClient();
    return client != null && client.isDelegationAgr();
  }

  public Long getLegalForm() {
    Long result = null;
    EditCompanyBaseStepData step = findStepData(EditCompanyBaseStepData.class);
    if (step != null && step.getFormData() != null) {
      result = step.getFormData().getLegalForm().getValue();
    }

    // default company base
    return NumberUtility.nvl(result, -1L);
  }

  public Long getDomicileCompany() {
    EditCompanyBaseStepData step = findStepData(EditCompanyBaseStepData.class);
    if (step != null && step.getFormData() != null && step.getFormData().getDomicileCompany() != null) {
      return step.getFormData().getDomicileCompany().getValue();
    }
    return null;
  }

  public boolean hasCommercialRegisterEntry() {
    EditCompanyBaseStepData step = findStepData(EditCompanyBaseStepData.class);
    if (step != null && step.getFormData() != null) {
      // A null register entry becomes 0L before it is compared with the AvailableCode ID.
      return NumberUtility.nvl(step.getFormData().getCommercialRegisterEntry().getValue(), 0L) == CommercialRegisterEntryCodeType.AvailableCode.ID;
    }
    return false;
  }

  public boolean hasBankGuarantee() {
    EditCompanyBaseStepData step = findStepData(EditCompanyBaseStepData.class);
    if (step != null && step.getFormData() != null) {
      // BooleanUtility.nvl turns an unset bank guarantee value into false.
      return BooleanUtility.nvl(step.getFormData().getBankGuarantee().getValue());
    }
    return false;
  }

  public String getClientId() throws ProcessingException {
    ChooseClientStepData step = findStepData(ChooseClientStepData.class);
    if (step != null && step.getFormData() != null) {
      return step.getFormData().getClientID().getValue();
    }

    return null;
  }

  @Override
  public VisecaClient getClient() throws ProcessingException {
    String clientId = getClientId();
    // A null or blank ID skips the service call and yields null; otherwise every call queries
    // ICatalog2Service anew.
    if (StringUtility.hasText(clientId)) {
      return SERVICES.getService(ICatalog2Service.class).getClient(clientId);
    }
    return null;
  }

  @Override
  public VisecaPartner getPartner() throws ProcessingException {
    String partnerID = getPartnerID();
    if (StringUtility.hasText(partnerID)) {
      return SERVICES.getService(ICatalog2Service.class).getPartner(partnerID);
    }
    return null;
  }

  @Override
  public String getPartnerID() {
    ChooseClientStepData step = findStepData(ChooseClientStepData.class);
    if (step != null && step.getFormData() != null) {
      return step.getFormData().getDIP().getValue();
    }

    return null;
  }

  public Double getGlobalLimit() {
    EditCompanyBaseStepData step = findStepData(EditCompanyBaseStepData.class);
    if (step != null && step.getFormData() != null) {
      // The effective limit is the lower of the issuer and customer limits; a missing issuer limit
      // counts as 0 and a missing customer limit as unbounded. For example, issuer 30000 with no
      // customer limit gives 30000, and no issuer limit gives 0 whatever the customer limit is.
      return NumberUtility.min(
          NumberUtility.nvl(step.getFormData().getGlobalLimitIssuer().getValue(), 0d),
          NumberUtility.nvl(step.getFormData().getGlobalLimitCustomer().getValue(), Double.MAX_VALUE));
    }

    return null;
  }

  public Double getLastGlobalLimit() {
    return m_lastGlobalLimit;
  }

  public void setLastGlobalLimit(Double lastGlobalLimit) {
    m_lastGlobalLimit = lastGlobalLimit;
  }

}
