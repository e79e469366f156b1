/*
 * Keeps two views of the steps: the live list in the superclass, and an array snapshot taken from
 * the first list ever passed to setStepDataList. removeStepData shrinks only the live list, but
 * findStepData searches the snapshot, so removed steps can still be found. Both methods that
 * change the list save the current step data first and set it again after the change. Two helpers
 * read specific steps' form data to derive product flags.
 */
package com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters;

import org.eclipse.scout.commons.NumberUtility;
import com.drasavo.crm.shared.services.code.SettlementTypeCodeType;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseClientProductStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChoosePersonProductOptionsStepData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChooseClientProductStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.ArrayList;
import java.util.Collection;

public class ZalvovioSpecificWorkflowData extends ZalvovioWorkflowData {
  private static final long serialVersionUID = 1L;

  private AbstractWorkflowStepData[] m_allStepData;

  public ZalvovioSpecificWorkflowData() {
    super();
  }

  /*
   * StepDatas
   */

  @Override
  public AbstractZalvovioWorkflowStepData getCurrentStepData() {
    return super.getCurrentStepData();
  }

  /**
   * Remove step data of a workflow
   */
  @SuppressWarnings("unchecked")
  @Override
  public <SD extends AbstractWorkflowStepData> SD removeStepData(Class<SD> workflowStepDataClass) {
    // The current step is read before the list is rebuilt, so it can be set again once the shorter
    // list is in place.
    AbstractZalvovioWorkflowStepData currentStepData = getCurrentStepData();
    ArrayList<AbstractWorkflowStepData> tmp = new ArrayList<AbstractWorkflowStepData>();
    SD removedStepData = null;
    for (AbstractWorkflowStepData step : getStepDataList()) {
      // Only the exact runtime class matches, not subclasses. If several steps match, all are
      // dropped and the last one is returned. If none match, null is returned.
      if (!step.getClass().equals(workflowStepDataClass)) {
        tmp.add(step);
      }
      else {
        removedStepData = (SD) step;
      }
    }
    super.setStepDataList(tmp);
    setCurrentStepData(currentStepData);

    return removedStepData;
  }

  @Override
  public void setStepDataList(Collection<AbstractWorkflowStepData> c) {
    AbstractZalvovioWorkflowStepData currentStepData = getCurrentStepData();
    super.setStepDataList(c);
    // Only the first call fills the snapshot, and later lists leave it as it is. Each element must
    // be an AbstractZalvovioWorkflowStepData, or toArray throws ArrayStoreException.
    if (m_allStepData == null) {
      m_allStepData = c.toArray(new AbstractZalvovioWorkflowStepData[c.size()]);
    }
    setCurrentStepData(currentStepData);
  }

  /***************************************************************************************************
   * All Step Data
   ***************************************************************************************************/
  @SuppressWarnings("unchecked")
  @Override
  public <SD extends AbstractWorkflowStepData> SD findStepData(Class<SD> workflowStepDataClass) {
    // Needs setStepDataList to have run first so the snapshot exists. Matching is by exact class.
    for (AbstractWorkflowStepData step : m_allStepData) {
      if (step.getClass().equals(workflowStepDataClass)) {
        return (SD) step;
      }
    }
    return null;
  }

  public int findStepDataIndexInAllStepDatas(AbstractWorkflowStepData stepData) {
    if (stepData != null) {
      for (int i = 0; i < m_allStepData.length; i++) {
        // Uses identity, not equals. Returns -1 for null or an absent step.
        if (m_allStepData[i] == stepData) {
          return i;
        }
      }
    }
    return -1;
  }

  public AbstractWorkflowStepData[] getAllStepData() {
    return m_allStepData;
  }

  public boolean isPrepaidProduct() {
    Businessproduct product = (Businessproduct) ((ChooseClientProductStepFormData) findStepData(ChooseClientProductStepData.class).getFormData()).getBusinessProduct().getValue();
    // Compares the decimal text of the product type ID with "77". The chain expects the step, its
    // form data and the chosen product to be non-null.
    return String.valueOf(product.getProductTypeID()).equals("77");
  }

  public boolean isCollectivInvoice() {
    Long value = null;
    ChoosePersonProductOptionsStepData productStepData = findStepData(ChoosePersonProductOptionsStepData.class);
    if (productStepData != null && productStepData.getFormData() != null) {
      value = (Long) productStepData.getFormData().getSettlementType().getValue();
    }
    // A missing step, missing form data or a null value counts as 0L before the comparison.
    return NumberUtility.nvl(value, 0L) == SettlementTypeCodeType.CollectiveInvoiceCode.ID;

  }

}
