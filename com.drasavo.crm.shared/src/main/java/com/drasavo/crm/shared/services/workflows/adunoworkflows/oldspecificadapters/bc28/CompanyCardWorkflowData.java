/*
 * Holds the data of the company card workflow from two sources. Company facts such as client ID,
 * legal form, register entry, case number, bank guarantee, fees and domicile company are pushed in
 * through setters and kept in fields, while product, card and account choices are read live from
 * the ChooseProductStepData, ChooseCardOptionsStepData and ChooseAccountOptionsStepData forms. The
 * client is resolved from the stored company client ID and the partner from the product step's
 * DIP, both through ICatalog2Service on each call. getParentEmissionCaseNr and
 * hasOpenParentEmissionCase combine the account choice, the company case number and
 * IBusinessCaseDataWorkflowService to pick the earlier case the card depends on and to tell
 * whether it is still open.
 */
package com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.bc28;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.code.CommercialRegisterEntryCodeType;
import com.drasavo.crm.shared.services.code.SettlementTypeCodeType;
import com.drasavo.crm.shared.services.workflow.IBusinessCaseDataWorkflowService;
import com.drasavo.crm.shared.services.workflow.bc28.BankGuaranteeData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseProductStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.specifics.ChooseAccountOptionsStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.specifics.ChooseCardOptionsStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.crm.shared.services.wsconsumer.Catalog2ServiceFilter;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

import java.util.Date;

public class CompanyCardWorkflowData extends AbstractZalvovioCRMWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 702800L;

  private String m_companyClientId;

  private Long m_companyLegalForm;

  private Long m_companyCommercialRegisterEntry;

  private Date m_companyHRSince;

  private Boolean m_companyBankGuaranteeRequired;

  private Long m_companyCaseNr;

  private Boolean m_companyCaseDone;

  private String m_companyGssiid;

  private Long m_companyGssiidBranch;

  private Long m_companyNationality;

  /**
   * Its presence alone drives getCompanyHasBankGuarantee, independently of
   * m_companyBankGuaranteeRequired.
   */
  private BankGuaranteeData m_selectedBankGuarantee;

  private String m_feeInitial;

  private String m_feeRenewal;

  /**
   * Primitive, so it reads false until setExpenseOrdered is called, regardless of the
   * IS_EXPENSE_ORDERED context flag set in initConfig.
   */
  private boolean m_expenseOrdered;

  private Long m_domicileCompany;

  private boolean m_legalFormAndHrFromCompanyBase;

  public void initConfig() {
    setDefinitionNr(DEFINITION_NR);
    // All four context flags are set to true on every initConfig call, ahead of any step that
    // reads the context.
    getWorkflowContext().setPropertyValue("STORE_BANK_GUARANTEE_NOPAYER_NR", true);
    getWorkflowContext().setPropertyValue("STORE_BENIFICIAL_OWNER", true);
    getWorkflowContext().setPropertyValue("IS_EXPENSE_ORDERED", true);
    getWorkflowContext().setPropertyValue("IS_COMPANYCARD_WF", true);
  }

  public boolean isLegalFormAndHrFromCompanyBase() {
    return m_legalFormAndHrFromCompanyBase;
  }

  public void setLegalFormAndHrFromCompanyBase(boolean legalFormAndHrFromCompanyBase) {
    m_legalFormAndHrFromCompanyBase = legalFormAndHrFromCompanyBase;
  }

  public Long getCompanyNationality() {
    return m_companyNationality;
  }

  public void setCompanyNationality(Long companyDomicileCountry) {
    m_companyNationality = companyDomicileCountry;
  }

  public String getCompanyGssiid() {
    return m_companyGssiid;
  }

  public void setCompanyGssiid(String companyGssiid) {
    m_companyGssiid = companyGssiid;
  }

  public Long getCompanyGssiidBranch() {
    return m_companyGssiidBranch;
  }

  public void setCompanyGssiidBranch(Long companyGssiidBranch) {
    m_companyGssiidBranch = companyGssiidBranch;
  }

  public Long getCompanyCaseNr() {
    return m_companyCaseNr;
  }

  public void setCompanyCaseNr(Long companyCaseNr) {
    m_companyCaseNr = companyCaseNr;
  }

  public boolean getCompanyBankGuaranteeRequired() {
    // An unset flag reads as false.
    return BooleanUtility.nvl(m_companyBankGuaranteeRequired);
  }

  public void setCompanyBankGuaranteeRequired(Boolean companyBankGuaranteeRequired) {
    m_companyBankGuaranteeRequired = companyBankGuaranteeRequired;
  }

  /**
   * Returning true for a missing case number makes hasOpenParentEmissionCase treat the company
   * case as not open; with a case number present, only a done flag of true counts as recorded.
   */
  public boolean isCompanyCompleteRecorded() {
    // sollte eigentlich nie passieren
    if (m_companyCaseNr == null) {
      return true;
    }

    return BooleanUtility.nvl(m_companyCaseDone);
  }

  public void setCompanyCaseDone(Boolean companyCaseDone) {
    m_companyCaseDone = companyCaseDone;
  }

  public boolean getCompanyHasBankGuarantee() {
    // Setting the selection to null turns this false again, whatever the required flag says.
    return m_selectedBankGuarantee != null;
  }

  public long getCompanyLegalForm() {
    // An unset legal form reads as -1, the same fallback the company base workflow's getLegalForm
    // uses.
    return NumberUtility.nvl(m_companyLegalForm, -1L);
  }

  public void setCompanyLegalForm(Long companyLegalForm) {
    m_companyLegalForm = companyLegalForm;
  }

  public String getCompanyClientId() {
    return m_companyClientId;
  }

  public Long getCompanyCommercialRegisterEntry() {
    return m_companyCommercialRegisterEntry;
  }

  public void setCompanyCommercialRegisterEntry(Long companyCommercialRegisterEntry) {
    m_companyCommercialRegisterEntry = companyCommercialRegisterEntry;
  }

  public boolean hasCompanyRegisterEntry() {
    // A null entry becomes 0L before it is compared with the AvailableCode ID.
    return NumberUtility.nvl(m_companyCommercialRegisterEntry, 0L) == CommercialRegisterEntryCodeType.AvailableCode.ID;
  }

  public void setCompanyClientId(String companyClientId) {
    m_companyClientId = companyClientId;
  }

  public boolean isRiskAtZalvovio() throws ProcessingException {
    VisecaClient client = getClient();
    return client != null && !client.isDelcredere();
  }

  /**
   * A resolved partner's flag wins even when false; the client's flag is used only when no partner
   * resolves.
   */
  public boolean hasDelegationAgreement() throws ProcessingException {
    VisecaPartner dip = getPartner();
    if (dip != null) {
      return dip.isDelegationAgr();
    }

    VisecaClient client = getClient();
    return client != null && client.isDelegationAgr();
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
    ChooseProductStepData step = findStepData(ChooseProductStepData.class);
    if (step != null && step.getFormData() != null) {
      return step.getFormData().getDIP().getValue();
    }

    return null;
  }

  @Override
  public VisecaClient getClient() throws ProcessingException {
    // The client comes from the stored company client ID rather than from step data, so this stays
    // null until setCompanyClientId receives a non-blank ID.
    String clientId = m_companyClientId;
    if (StringUtility.hasText(clientId)) {
      return SERVICES.getService(ICatalog2Service.class).getClient(clientId);
    }
    return null;
  }

  public String getCustomerCategory() {
    ChooseProductStepData productStepData = findStepData(ChooseProductStepData.class);
    if (productStepData != null && productStepData.getFormData() != null) {
      return productStepData.getFormData().getCustomerCategory().getValue();
    }

    return null;
  }

  public String getSuperproductId() {
    ChooseProductStepData productStepData = findStepData(ChooseProductStepData.class);
    if (productStepData != null && productStepData.getFormData() != null) {
      return productStepData.getFormData().getProductID().getValue();
    }

    return null;
  }

  @Override
  public boolean isCollectivInvoice() {
    ChooseProductStepData productStepData = findStepData(ChooseProductStepData.class);
    if (productStepData != null && productStepData.getFormData() != null) {
      // Comparing with Long.valueOf(...).equals makes a null settlement type give false instead of
      // failing on unboxing.
      return Long.valueOf(SettlementTypeCodeType.CollectiveInvoiceCode.ID).equals(productStepData.getFormData().getSettlementType().getValue());
    }

    return false;
  }

  public String getCardSchema() {
    ChooseProductStepData productStepData = findStepData(ChooseProductStepData.class);
    if (productStepData != null && productStepData.getFormData() != null) {
      return productStepData.getFormData().getCardSchema().getValue();
    }

    return null;
  }

  public Businessproduct getBusinessproduct() {
    ChooseProductStepData productStepData = findStepData(ChooseProductStepData.class);
    if (productStepData != null && productStepData.getFormData() != null) {
      return productStepData.getFormData().getBusinessProduct().getValue();
    }
    return null;
  }

  public void setCompanyHasCommercialRegisterEntrySince(Date value) {
    m_companyHRSince = value;
  }

  public Date getCompanyHasCommercialRegisterEntrySince() {
    return m_companyHRSince;
  }

  public void setSelectedBankGuarantee(BankGuaranteeData data) {
    m_selectedBankGuarantee = data;
  }

  public BankGuaranteeData getSelectedBankGuarantee() {
    return m_selectedBankGuarantee;
  }

  public String getFeeInitial() {
    return m_feeInitial;
  }

  public void setFeeInitial(String feeInitial) {
    m_feeInitial = feeInitial;
  }

  public String getFeeRenewal() {
    return m_feeRenewal;
  }

  public void setFeeRenewal(String feeRenewal) {
    m_feeRenewal = feeRenewal;
  }

  public String getPlasticType() {
    ChooseCardOptionsStepData cardStepData = findStepData(ChooseCardOptionsStepData.class);
    // The newer PlasticType2 field wins whenever it holds a value, normalized through
    // Catalog2ServiceFilter; only without it does getPlasticTypeOld decide.
    if (cardStepData != null && cardStepData.getFormData() != null && cardStepData.getFormData().getPlasticType2() != null && cardStepData.getFormData().getPlasticType2().getValue() != null) {
      return Catalog2ServiceFilter.normalizeValue(cardStepData.getFormData().getPlasticType2().getValue());
    }

    // alten Weg berücksichtigen
    return getPlasticTypeOld();
  }

  public String getPlasticTypeOld() {
    ChooseProductStepData productStepData = findStepData(ChooseProductStepData.class);
    // The result is "99" only when the EAP pre-registration flag is checked; a missing product
    // step, form or flag gives "10".
    if (productStepData != null && productStepData.getFormData() != null && BooleanUtility.nvl(productStepData.getFormData().getEAPPreRegistration().getValue())) {
      return "99";
    }
    return "10";
  }

  public boolean isNewAccountCreated() {
    ChooseAccountOptionsStepData chooseAccountStepData = findStepData(ChooseAccountOptionsStepData.class);
    if (chooseAccountStepData != null && chooseAccountStepData.getFormData() != null) {
      // Without the account step this is false. With it, a non-collective invoice always counts as
      // a new account, while a collective invoice counts only when the chosen account equals this
      // workflow's own number. For example, workflow 500 with chosen account 500 gives true,
      // chosen 480 gives false, and a null choice becomes 0.
      return !isCollectivInvoice() || NumberUtility.nvl(chooseAccountStepData.getFormData().getChoosenAccount().getValue(), 0L) == getWorkflowNr();
    }
    return false;
  }

  public Long getParentEmissionCaseNr() throws ProcessingException {
    ChooseAccountOptionsStepData chooseAccountStepData = findStepData(ChooseAccountOptionsStepData.class);
    Long parentEmission = null;
    if (chooseAccountStepData != null && chooseAccountStepData.getFormData() != null) {
      Long accountNr = chooseAccountStepData.getFormData().getChoosenAccount().getValue();
      // The chosen account becomes the parent only when it is set, differs from this workflow's
      // own number and resolveCaseNr returns a non-blank UID. For example, in workflow 500 a
      // resolvable 480 gives 480, while 500 or an unresolvable 480 falls back to the company case
      // number.
      if (accountNr != null && !accountNr.equals(getWorkflowNr())) {
        String uid = SERVICES.getService(IBusinessCaseDataWorkflowService.class).resolveCaseNr(accountNr);
        if (StringUtility.hasText(uid)) {
          parentEmission = accountNr;
        }
      }
    }

    if (parentEmission == null) {
      // The fallback may itself be null when no company case number was set.
      parentEmission = getCompanyCaseNr();
    }

    return parentEmission;
  }

  public boolean hasOpenParentEmissionCase() throws ProcessingException {
    Long parentEmissionCaseNr = getParentEmissionCaseNr();
    if (parentEmissionCaseNr != null) {
      // For the company case, openness comes from the stored done flag without a service call; any
      // other parent is asked of IBusinessCaseDataWorkflowService, and a null answer counts as
      // closed.
      if (parentEmissionCaseNr.equals(getCompanyCaseNr())) {
        return !isCompanyCompleteRecorded();
      }
      else {
        return BooleanUtility.nvl(SERVICES.getService(IBusinessCaseDataWorkflowService.class).isCaseOpen(parentEmissionCaseNr));
      }
    }
    return false;
  }

  public void setExpenseOrdered(boolean expenseOrdered) {
    m_expenseOrdered = expenseOrdered;
  }

  public boolean isExpenseOrdered() {
    return m_expenseOrdered;
  }

  public Long getDomicileCompany() {
    return m_domicileCompany;
  }

  public void setDomicileCompany(Long company) {
    m_domicileCompany = company;
  }
}
