/*
 * Workflow data for an additional-card application. Most answers are read from step data found by
 * type through findStepData. Client and partner are looked up through the catalog service using
 * ids from a parent client/product step data that callers must set beforehand. The chosen card
 * product options and the person search result together select a business case code, and
 * initConfig stamps the definition number and turns on several store flags in the workflow
 * context.
 */
package com.drasavo.crm.shared.services.workflow.bc20;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.code.SettlementTypeCodeType;
import com.drasavo.crm.shared.services.workflow.stepData.commons.CheckApplicationStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseClientProductStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChoosePersonProductOptionsStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.EditCustomerBaseStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.EmissionPersonSearchAndCheckStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.specifics.RrsSearchWorkflowStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class AdditionalCardWorkflowData extends AbstractZalvovioCRMWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 700001;

  /**
   * Set from outside rather than found among this workflow's step data. getClient and getPartner
   * dereference it, so it must be set before either is called.
   */
  private ChooseClientProductStepData parentChooseClientProductStepData;

  private boolean isFictionalApplication;

  public void initConfig() {
    setDefinitionNr(DEFINITION_NR);
    getWorkflowContext().setPropertyValue("STORE_PROJECTS", true);
    getWorkflowContext().setPropertyValue("STORE_BANK_GUARANTEE", true);
    getWorkflowContext().setPropertyValue("STORE_ADDITION_CARDS", true);
    getWorkflowContext().setPropertyValue("STORE_REMOVE_ADDRESSES", true);
    getWorkflowContext().setPropertyValue("IS_ADDITIONAL_CARD_WF", true);
  }

  /**
   * Reads the settlement type from the add-card product options. When the step or its form data is
   * missing, the value counts as 0 before it is compared with the collective invoice code id.
   */
  public boolean isCollectiveInvoice() {
    Long value = null;
    ChoosePersonProductOptionsStepData productStepData = getChooseAddCardProductStepData();
    if (productStepData != null && productStepData.getFormData() != null) {
      value = productStepData.getFormData().getSettlementType().getValue();
    }

    return NumberUtility.nvl(value, 0L) == SettlementTypeCodeType.CollectiveInvoiceCode.ID;
  }

  /**
   * The guard checks the add-card-for value before reading it, so a null
   * add-card-for value gives false.
   */
  public boolean isForMainCardHolder() {
    ChoosePersonProductOptionsStepData productStepData = findStepData(ChoosePersonProductOptionsStepData.class);
    if (productStepData != null && productStepData.getFormData() != null && productStepData.getFormData().getAddCardFor().getValue() != null) {
      // Any set value other than 609005L counts as the main card holder.
      return !productStepData.getFormData().getAddCardFor().getValue().equals(609005L);
    }

    return false;
  }

  /**
   * Delegates to the person search step; without that step the customer is treated as not
   * existing.
   */
  public boolean isExistingSupplementaryCustomer() {
    EmissionPersonSearchAndCheckStepData personSearchCheckStepData = findStepData(EmissionPersonSearchAndCheckStepData.class);

    if (personSearchCheckStepData != null) {
      return personSearchCheckStepData.isExistingSupplementaryCustomer();
    }

    return false;
  }

  /**
   * Four business case codes returned by getBusinessCase, split by whether the card holder is
   * already known and whether the product is a debit combo.
   */
  private String PKE_ZUS_NEW_CDH = "24";
  private String PKE_ZUS_BEST_CDH = "25";

  private String COMBO_ZUS_NEW_CDH = "35";
  private String COMBO_ZUS_BEST_CDH = "36";

  /**
   * Requires the product options step data and its form data to be present. The catalog service
   * decides debit combo from the super product number and the client id. Example: a new card
   * holder with a debit-combo product gives COMBO_ZUS_NEW_CDH, "35"; an existing supplementary
   * customer without combo gives PKE_ZUS_BEST_CDH, "25".
   */
  public String getBusinessCase() throws ProcessingException {
    ChoosePersonProductOptionsStepData productStepData = getChooseAddCardProductStepData();
    String clientId = productStepData.getFormData().getClientID();
    String superProductId = productStepData.getFormData().getSuperproductNr().getValue();

    boolean isDebitComboEnabled = SERVICES.getService(ICatalog2Service.class).isDebitComboProduct(superProductId, clientId);

    // Being either for the main card holder or an existing supplementary customer selects the BEST
    // codes.
    if ((isForMainCardHolder() || isExistingSupplementaryCustomer())) {
      if (isDebitComboEnabled) {
        return COMBO_ZUS_BEST_CDH;
      }
      return PKE_ZUS_BEST_CDH;
    }
    else {
      if (isDebitComboEnabled) {
        return COMBO_ZUS_NEW_CDH;
      }
      return PKE_ZUS_NEW_CDH;
    }
  }

  public ChoosePersonProductOptionsStepData getChooseAddCardProductStepData() {
    return findStepData(ChoosePersonProductOptionsStepData.class);
  }

  public EmissionPersonSearchAndCheckStepData getPersonSearchAndCheckStepData() {
    return findStepData(EmissionPersonSearchAndCheckStepData.class);
  }

  public EditCustomerBaseStepData getEditCustomerBaseStepData() {
    return findStepData(EditCustomerBaseStepData.class);
  }

  public CheckApplicationStepData getCheckApplicationStepData() {
    return findStepData(CheckApplicationStepData.class);
  }

  public RrsSearchWorkflowStepData getRrsSearchWorkflowStepData() {
    return findStepData(RrsSearchWorkflowStepData.class);
  }

  public ChooseClientProductStepData getParentChooseClientProductStepData() {
    return parentChooseClientProductStepData;
  }

  public void setParentChooseClientProductStepData(ChooseClientProductStepData parentChooseClientProductStepData) {
    this.parentChooseClientProductStepData = parentChooseClientProductStepData;
  }

  @Override
  public VisecaClient getClient() throws ProcessingException {
    // A blank or null client id yields null without calling the catalog service.
    String clientId = getParentChooseClientProductStepData().getFormData().getClientID().getValue();

    if (StringUtility.hasText(clientId)) {
      return SERVICES.getService(ICatalog2Service.class).getClient(clientId);
    }
    else {
      return null;
    }
  }

  @Override
  public VisecaPartner getPartner() throws ProcessingException {
    // Uses the same lookup pattern as getClient, with the DIP field of the parent step data as the
    // partner id.
    String partnerID = getParentChooseClientProductStepData().getFormData().getDIP().getValue();

    if (StringUtility.hasText(partnerID)) {
      return SERVICES.getService(ICatalog2Service.class).getPartner(partnerID);
    }
    else {
      return null;
    }
  }

  public boolean isFictionalApplication() {
    return isFictionalApplication;
  }

  public void setFictionalApplication(boolean isFictionalApplication) {
    this.isFictionalApplication = isFictionalApplication;
  }

}
