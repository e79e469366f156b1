/*
 * Workflow data for a customer base workflow that derives nearly all its answers from step data
 * found by type. The client id, partner id, customer category and product id come from the
 * client/product step, and the global limit comes from the edit step. Client and partner objects
 * are then fetched through the catalog service using those ids. The business case is taken from
 * the person search step when set, and otherwise estimated from a business product stored in the
 * workflow context. The constructor runs initConfig, so the definition number and store flags are
 * in place as soon as the object exists.
 */
package com.drasavo.crm.shared.services.workflow.bc20;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.workflow.stepData.commons.CheckApplicationStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseClientProductStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.EditCustomerBaseStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.EmissionPersonSearchAndCheckStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.LegalGuardianEditSmallPersonStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.LegalGuardianPersonSearchAndCheckStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class CustomerBaseWorkflowData extends AbstractZalvovioCRMWorkflowData {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 702000;

  /**
   * Held separately from getGlobalLimit, which reads the edit step afresh on every call; only the
   * setter changes this field.
   */
  private Double m_lastGlobalLimit;

  public CustomerBaseWorkflowData() {
    // Relies on the workflow context being available once the superclass constructor has run,
    // since initConfig writes to it.
    initConfig();
  }

  public void initConfig() {
    setDefinitionNr(DEFINITION_NR);
    getWorkflowContext().setPropertyValue("STORE_PROJECTS", true);
    getWorkflowContext().setPropertyValue("STORE_BANK_GUARANTEE", true);
    getWorkflowContext().setPropertyValue("STORE_ADDITION_CARDS", true);
    getWorkflowContext().setPropertyValue("STORE_REMOVE_ADDRESSES", true);
    getWorkflowContext().setPropertyValue("IS_CUSTOMERBASE_WF", true);
  }

  public LegalGuardianPersonSearchAndCheckStepData getLegalGuardianPersonSearchAndCheckStepData() {
    return findStepData(LegalGuardianPersonSearchAndCheckStepData.class);
  }

  public LegalGuardianEditSmallPersonStepData getLegalGuardianEditSmallPersonStepData() {
    return findStepData(LegalGuardianEditSmallPersonStepData.class);
  }

  public CheckApplicationStepData getCheckApplicationStepData() {
    return findStepData(CheckApplicationStepData.class);
  }

  public Double getGlobalLimit() {
    EditCustomerBaseStepData step = findStepData(EditCustomerBaseStepData.class);
    if ((step != null) && (step.getFormData() != null)) {
      // The customer limit wins, and if it is null the issuer limit is used. Example: a null
      // customer limit and an issuer limit of 5000.0 give 5000.0; both null give null.
      return NumberUtility.nvl(step.getFormData().getGlobalLimitCustomer().getValue(), step.getFormData().getGlobalLimitIssuer().getValue());
    }
    return null;
  }

  @Override
  public String getClientID() {
    // Missing step or form data gives null, and getClient then returns null without a service
    // call.
    ChooseClientProductStepData step = findStepData(ChooseClientProductStepData.class);
    if ((step != null) && (step.getFormData() != null)) {
      return step.getFormData().getClientID().getValue();
    }
    return null;
  }

  public String getCustomerCategory() {
    ChooseClientProductStepData step = findStepData(ChooseClientProductStepData.class);
    if ((step != null) && (step.getFormData() != null)) {
      return step.getFormData().getCustomerCategory().getValue();
    }
    return null;
  }

  public String getProductID() {
    ChooseClientProductStepData step = findStepData(ChooseClientProductStepData.class);
    if ((step != null) && (step.getFormData() != null)) {
      return step.getFormData().getProductID().getValue();
    }
    return null;
  }

  @Override
  public VisecaClient getClient() throws ProcessingException {
    String clientId = getClientID();

    if (StringUtility.hasText(clientId)) {
      return SERVICES.getService(ICatalog2Service.class).getClient(clientId);
    }
    else {
      return null;
    }
  }

  public String getBusinessCase() {
    String result = null;

    // If a business case is explicitly set in the workflow data, it is respected and returned
    EmissionPersonSearchAndCheckStepData step = findStepData(EmissionPersonSearchAndCheckStepData.class);
    if (step != null) {
      result = step.getBusinessCase();
      if (result != null) {
        return result;
      }
    }

    // If no business case is set, it is estimated based on other information (for now: debit combo)
    String defaultBusinessCase = "20";
    // The context key must match exactly the key under which the product is stored; a missing or
    // null property keeps the default "20".
    Businessproduct product = (Businessproduct) getWorkflowContext().getPropertyValue("BUSSINESS_PRODUCT");

    if (product != null) {
      boolean isDebitComboEnabled;
      try {
        // Example: a debit-combo product gives "33", and a non-combo product keeps "20".
        isDebitComboEnabled = SERVICES.getService(ICatalog2Service.class).isDebitComboProduct(product);
        if (isDebitComboEnabled) {
          defaultBusinessCase = "33";
        }
      }
      catch (ProcessingException e) {
        defaultBusinessCase = "20";
      }
    }
    return defaultBusinessCase;
  }

  @Override
  public VisecaPartner getPartner() throws ProcessingException {
    // The partner id comes from the DIP field of the client/product step; a blank or missing id
    // gives null.
    String partnerID = getPartnerID();

    if (StringUtility.hasText(partnerID)) {
      return SERVICES.getService(ICatalog2Service.class).getPartner(partnerID);
    }
    else {
      return null;
    }
  }

  @Override
  public String getPartnerID() {
    ChooseClientProductStepData step = findStepData(ChooseClientProductStepData.class);
    if ((step != null) && (step.getFormData() != null)) {
      return step.getFormData().getDIP().getValue();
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
