package com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters;

import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.code.CaseStepFieldStatusCodeType;
import com.drasavo.crm.shared.services.common.workflow.CaseStepField;
import com.drasavo.crm.shared.services.custom.fdi.IFdiBatchAccountStatus;
import com.drasavo.crm.shared.services.custom.fdi.bas.IBasEmissionStatusService;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

@SuppressWarnings("serial")
public abstract class AbstractZalvovioCRMWorkflowData extends ZalvovioSpecificWorkflowData {
  private AbstractZalvovioWorkflowStepData[] m_externalStepDatas;
  private HashMap<CompositeObject, CaseStepField> m_stepFields;
  private boolean m_markedForCleanup = false;
  private transient IFdiBatchAccountStatus m_batchAccountStatus;

  public AbstractZalvovioCRMWorkflowData() {
    super();
    m_stepFields = new HashMap<CompositeObject, CaseStepField>();
  }

  /**
   * Loaded from the emission status service on first use and cached; the field is transient, so it
   * reloads after deserialization or clearBatchAccountStatus.
   */
  public IFdiBatchAccountStatus getBatchAccountStatus() throws ProcessingException {
    if (m_batchAccountStatus == null) {
      m_batchAccountStatus = SERVICES.getService(IBasEmissionStatusService.class).getEmissionStatus(getWorkflowNr(), getDefinitionNr());
    }

    return m_batchAccountStatus;
  }

  public void clearBatchAccountStatus() {
    m_batchAccountStatus = null;
  }

  @Override
  public AbstractZalvovioCRMWorkflowStepData getCurrentStepData() {
    return (AbstractZalvovioCRMWorkflowStepData) super.getCurrentStepData();
  }

  public AbstractZalvovioWorkflowStepData[] getExternalStepDatas() {
    return m_externalStepDatas;
  }

  public void setExternalStepDatas(AbstractZalvovioWorkflowStepData[] stepDatas) {
    m_externalStepDatas = stepDatas;
  }

  /**
   * Example: field id "amount" and column 2 give "amount.2".
   */
  public static String getColumnStepFieldName(String fieldId, int columnIndex) {
    return fieldId + "." + columnIndex;
  }

  /*
   * CaseStepFields
   */
  @Override
  public void addStepField(CaseStepField line) throws ProcessingException {
    CompositeObject fieldKey = CaseStepField.createKeyFromField(line);
    CaseStepField oldLine = m_stepFields.get(fieldKey);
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

  @Override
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

  @Override
  public void removeStepField(String fieldId, Long stepNr) {
    removeStepField(fieldId, stepNr, 0);

  }

  @Override
  public void removeStepField(String fieldId, Long stepNr, int index) {
    CaseStepField field = m_stepFields.get(new CompositeObject(new Object[]{fieldId, index, stepNr}));
    if (field != null) {
      if (!field.getStatus().equals(CaseStepFieldStatusCodeType.InvisibleCode.ID)) {
        field.setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
    }

  }

  @Override
  public void removeStepFields(String fieldId, Long stepNr) {
    removeStepFields(fieldId, stepNr, 0);

  }

  @Override
  public void removeStepFields(String fieldId, Long stepNr, int fromIndex) {
    for (int i = fromIndex; m_stepFields.containsKey(new CompositeObject(new Object[]{fieldId, i, stepNr})); i++) {
      CompositeObject key = new CompositeObject(new Object[]{fieldId, i, stepNr});
      if (!m_stepFields.get(key).getStatus().equals(CaseStepFieldStatusCodeType.InvisibleCode.ID)) {
        m_stepFields.get(key).setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
    }
  }

  @Override
  public void removeAllStepFields(Long stepNr) {
    for (CaseStepField field : m_stepFields.values()) {
      if (field.getStepNr().equals(stepNr) && !Long.valueOf(CaseStepFieldStatusCodeType.InvisibleCode.ID).equals(field.getStatus())) {
        field.setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
    }
  }

  @Override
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

  @Override
  public Collection<CaseStepField> getStepFields() {
    return m_stepFields.values();
  }

  @Override
  public void setStepFields(HashMap<CompositeObject, CaseStepField> stepFields) {
    m_stepFields = stepFields;
  }

  @Override
  public void setMarkedForCleanup(boolean markCaseStepFieldsRead) {
    m_markedForCleanup = markCaseStepFieldsRead;
  }

  @Override
  public boolean isMarkedForCleanup() {
    return m_markedForCleanup;
  }
}
