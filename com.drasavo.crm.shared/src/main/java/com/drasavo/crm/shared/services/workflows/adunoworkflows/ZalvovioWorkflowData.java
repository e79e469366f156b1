package com.drasavo.crm.shared.services.workflows.adunoworkflows;

import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.commons.CustomerEntity;
import com.drasavo.crm.shared.commons.IdentifiableCustomerType;
import com.drasavo.crm.shared.services.code.CaseStepFieldStatusCodeType;
import com.drasavo.crm.shared.services.common.workflow.CaseStepField;
import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowData;
import com.drasavo.crm.shared.services.workflow.ZalvovioWorkflowContext;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlTransient;

public class ZalvovioWorkflowData extends AbstractCommonWorkflowData {
  private static final long serialVersionUID = -2222185671061279293L;
  /**
   * Key of the workflow context property that records the reindexing flag read by isUmindexierung.
   */
  private static final String UMINDEXIERUNG = "umindexierung";

  private ZalvovioWorkflowContext workflowContext;
  private String workflowExtKey;
  private @XmlTransient CustomerEntity identifiedCustomer;
  private @XmlTransient CustomerEntity selectedCustomer;
  private @XmlTransient HashMap<CompositeObject, CaseStepField> m_stepFields = new HashMap<CompositeObject, CaseStepField>();
  private @XmlTransient boolean m_markedForCleanup = false;

  public ZalvovioWorkflowData() {
    super();
  }

  public final ZalvovioWorkflowContext getWorkflowContext() {
    if (workflowContext == null) {
      workflowContext = new ZalvovioWorkflowContext();
    }
    return workflowContext;
  }

  public String getWorkflowExtKey() {
    return workflowExtKey;
  }

  public void setWorkflowExtKey(String workflowExtKey) {
    this.workflowExtKey = workflowExtKey;
  }

  @Override
  public AbstractZalvovioWorkflowStepData getCurrentStepData() {
    return (AbstractZalvovioWorkflowStepData) super.getCurrentStepData();
  }

  public CustomerEntity getIdentifiedCustomer() {
    return identifiedCustomer;
  }

  public void setIdentifiedCustomer(CustomerEntity identifiedCustomer) {
    this.identifiedCustomer = identifiedCustomer;
  }

  public IdentifiableCustomerType getIdentifiedCustomerType() {
    IdentifiableCustomerType result = null;
    if (identifiedCustomer != null) {
      result = identifiedCustomer.getCustomerType();
    }

    return result;
  }

  /**
   * Picks the person number for person-type customers and the company number for top-level ones;
   * any other type, or no identified customer, gives null.
   */
  public Long getIdentifiedCustomerNr() {
    Long result = null;
    if (identifiedCustomer != null) {
      switch (identifiedCustomer.getCustomerType()) {
        case MAIN_CUSTOMER:
        case SUPPLEMENTARY_CUSTOMER:
        case FIRMEN_KARTEINHABER:
          result = identifiedCustomer.getCustomer().getPersonNr();
          break;
        case TOP_LEVEL:
          result = identifiedCustomer.getTopLevelCompany().getCompanyNr();
          break;
        default:
          break;
      }
    }

    return result;
  }

  public CustomerEntity getSelectedCustomer() {
    return selectedCustomer;
  }

  public void setSelectedCustomer(CustomerEntity selectedCustomer) {
    this.selectedCustomer = selectedCustomer;
  }

  /*
   * CaseStepFields
   */
  public void addStepField(CaseStepField line) throws ProcessingException {
    CompositeObject fieldKey = CaseStepField.createKeyFromField(line);
    CaseStepField oldLine = m_stepFields.get(fieldKey);
    // Status for a key not seen before.
    Long status = CaseStepFieldStatusCodeType.InsertedCode.ID;
    if (oldLine != null) {
      status = oldLine.getStatus();
      if (oldLine.getValue() == null ? line.getValue() != null : !oldLine.getValue().equals(line.getValue())) {
        if (oldLine.getStatus().longValue() == CaseStepFieldStatusCodeType.ReadCode.ID) {
          // fire modification if update and previous load
          status = CaseStepFieldStatusCodeType.ChangedCode.ID;
        }
      }
      if (Long.valueOf(CaseStepFieldStatusCodeType.RemovedCode.ID).equals(oldLine.getStatus())) {
        status = CaseStepFieldStatusCodeType.InsertedCode.ID;
      }
    }
    line.setStatus(status);

    // check for dirty
    if (line.equals(oldLine)) {
      line.setSaved(oldLine.getSaved());
    }

    m_stepFields.put(fieldKey, line);

  }

  /**
   * Lines added here always get status 730915, and the remove methods below never overwrite that
   * status.
   */
  public void addInvisibleStepField(CaseStepField line) throws ProcessingException {

    CompositeObject key = CaseStepField.createKeyFromField(line);

    CaseStepField oldLine = m_stepFields.get(key);

    line.setStatus(CaseStepFieldStatusCodeType.InvisibleCode.ID);

    if (line.equals(oldLine)) {
      line.setSaved(oldLine.getSaved());
    }
    m_stepFields.put(key, line);

    return;

  }

  public void removeStepField(String fieldId, Long stepNr) {
    removeStepField(fieldId, stepNr, 0);

  }

  /**
   * Only flags the line with 730914; it stays in the map until vacuumCaseStepFields runs.
   */
  public void removeStepField(String fieldId, Long stepNr, int index) {
    CaseStepField field = m_stepFields.get(new CompositeObject(new Object[]{fieldId, index, stepNr}));
    if (field != null) {
      if (!field.getStatus().equals(CaseStepFieldStatusCodeType.InvisibleCode.ID)) {
        field.setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
    }

  }

  public void removeStepFields(String fieldId, Long stepNr) {
    removeStepFields(fieldId, stepNr, 0);

  }

  /**
   * Walks indexes upward from fromIndex and stops at the first missing one, so a gap leaves later
   * indexes untouched.
   */
  public void removeStepFields(String fieldId, Long stepNr, int fromIndex) {
    for (int i = fromIndex; m_stepFields.containsKey(new CompositeObject(new Object[]{fieldId, i, stepNr})); i++) {
      CompositeObject key = new CompositeObject(new Object[]{fieldId, i, stepNr});
      if (!m_stepFields.get(key).getStatus().equals(CaseStepFieldStatusCodeType.InvisibleCode.ID)) {
        m_stepFields.get(key).setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
    }
  }

  public void removeAllStepFields(Long stepNr) {
    for (CaseStepField field : m_stepFields.values()) {
      if (field.getStepNr().equals(stepNr) && !Long.valueOf(CaseStepFieldStatusCodeType.InvisibleCode.ID).equals(field.getStatus())) {
        field.setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
    }
  }

  /**
   * Keys are collected first and removed afterwards, since removing while iterating over values
   * would throw a concurrent modification error.
   */
  public void vacuumCaseStepFields() {
    ArrayList<CompositeObject> deletedRows = new ArrayList<CompositeObject>();
    for (CaseStepField line : m_stepFields.values()) {
      if (line.getStatus().longValue() == CaseStepFieldStatusCodeType.RemovedCode.ID) {
        deletedRows.add(CaseStepField.createKeyFromField(line));
      }
    }

    for (CompositeObject key : deletedRows) {
      m_stepFields.remove(key);
    }
  }

  /**
   * Returns the live map view, so removals through it change this data.
   */
  public Collection<CaseStepField> getStepFields() {
    return m_stepFields.values();
  }

  public void setStepFields(HashMap<CompositeObject, CaseStepField> stepFields) {
    m_stepFields = stepFields;
  }

  public void setMarkedForCleanup(boolean markCaseStepFieldsRead) {
    m_markedForCleanup = markCaseStepFieldsRead;
  }

  public boolean isMarkedForCleanup() {
    return m_markedForCleanup;
  }

  /**
   * Remove step data of a workflow
   */
  @SuppressWarnings("unchecked")
  public <SD extends AbstractWorkflowStepData> SD removeStepData(Class<SD> workflowStepDataClass) {
    AbstractZalvovioWorkflowStepData currentStepData = getCurrentStepData();
    ArrayList<AbstractWorkflowStepData> tmp = new ArrayList<AbstractWorkflowStepData>();
    SD removedStepData = null;
    for (AbstractWorkflowStepData step : getStepDataList()) {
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

  protected void addUmed() {
    getWorkflowContext().setPropertyValue(UMINDEXIERUNG, true);
  }

  public boolean isUmindexierung() {
    // A missing property counts as false; a non-Boolean value would throw on the cast.
    return getWorkflowContext().getPropertyValue(UMINDEXIERUNG) != null && (Boolean) getWorkflowContext().getPropertyValue(UMINDEXIERUNG);
  }

}
