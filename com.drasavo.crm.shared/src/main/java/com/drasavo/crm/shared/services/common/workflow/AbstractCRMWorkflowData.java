/*
 * Keeps the step fields of one workflow case in a map keyed by field id, item index and step
 * number. Each line carries a status and a saved flag, so that later writes can tell inserted,
 * changed, removed and invisible lines apart. Adding a field derives its status from the line it
 * replaces. Removing a field only marks it, and vacuumCaseStepFields later drops the marked lines
 * from the map. The class also caches the batch account status fetched from a service, and holds
 * external step data and a cleanup flag set by callers.
 */
package com.drasavo.crm.shared.services.common.workflow;

import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.code.CaseStepFieldStatusCodeType;
import com.drasavo.crm.shared.services.custom.fdi.IFdiBatchAccountStatus;
import com.drasavo.crm.shared.services.custom.fdi.bas.IBasEmissionStatusService;
import com.drasavo.crm.shared.services.workflow.AbstractSpecificWorkflowData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class AbstractCRMWorkflowData extends AbstractSpecificWorkflowData {

  private AbstractCRMWorkflowStepData[] m_externalStepDatas;
  // key: innerObject: fieldId, itemIndex, stepNr
  private HashMap<CompositeObject, CaseStepField> m_stepFields = new HashMap<CompositeObject, CaseStepField>();

  private boolean m_markedForCleanup = false;

  /**
   * Transient, so after deserialization the cache is empty and the next getBatchAccountStatus call
   * fetches the status again.
   */
  private transient IFdiBatchAccountStatus m_batchAccountStatus;

  public IFdiBatchAccountStatus getBatchAccountStatus() throws ProcessingException {
    // Lazy fetch by workflow and definition number; a null result is not cached, so the service is
    // asked again on each call.
    if (m_batchAccountStatus == null) {
      m_batchAccountStatus = SERVICES.getService(IBasEmissionStatusService.class).getEmissionStatus(getWorkflowNr(), getDefinitionNr());
    }
    return m_batchAccountStatus;
  }

  public void clearBatchAccountStatus() {
    m_batchAccountStatus = null;
  }

  @Override
  public AbstractCRMWorkflowStepData getCurrentStepData() {
    // Throws ClassCastException if the superclass holds step data of another type.
    return (AbstractCRMWorkflowStepData) super.getCurrentStepData();
  }

  public AbstractCRMWorkflowStepData[] getExternalStepDatas() {
    return m_externalStepDatas;
  }

  public void setExternalStepDatas(AbstractCRMWorkflowStepData[] stepDatas) {
    m_externalStepDatas = stepDatas;
  }

  public static String getColumnStepFieldName(String fieldId, int columnIndex) {
    // For example, field "phone" and column 2 give "phone.2".
    return fieldId + "." + columnIndex;
  }

  public void addStepField(CaseStepField line) throws ProcessingException {
    CompositeObject fieldKey = CaseStepField.createKeyFromField(line);
    CaseStepField oldLine = m_stepFields.get(fieldKey);

    Long status = CaseStepFieldStatusCodeType.InsertedCode.ID;

    if (oldLine != null) {
      // Example: an old line with status read and value "a", replaced by value "b", gives changed;
      // the same value keeps read; an old removed line gives inserted whatever the value.
      status = oldLine.getStatus();
      // If the value has changed on a line with status 730911, it gets status 730913
      if ((oldLine.getValue() == null ? line.getValue() != null : !oldLine.getValue().equals(line.getValue()))
          && oldLine.getStatus().longValue() == CaseStepFieldStatusCodeType.ReadCode.ID) {
        status = CaseStepFieldStatusCodeType.ChangedCode.ID;
      }
      // A line previously marked as removed is reset to the default status
      if (Long.valueOf(CaseStepFieldStatusCodeType.RemovedCode.ID).equals(oldLine.getStatus())) {
        status = CaseStepFieldStatusCodeType.InsertedCode.ID;
      }
    }
    line.setStatus(status);

    // An unchanged replacement takes over the old line's saved flag, so it needs no write only if the
    // old line was written. equals also compares status, so this test must come after the status is set.
    if (line.equals(oldLine)) {
      line.setSaved(oldLine.getSaved());
    }

    m_stepFields.put(fieldKey, line);
  }

  public void addInvisibleStepField(CaseStepField line) throws ProcessingException {
    CompositeObject key = CaseStepField.createKeyFromField(line);
    CaseStepField oldLine = m_stepFields.get(key);
    // The invisible status is set whatever the old line's status was, and the remove methods skip
    // invisible lines.
    line.setStatus(CaseStepFieldStatusCodeType.InvisibleCode.ID);

    if (line.equals(oldLine)) {
      line.setSaved(oldLine.getSaved());
    }
    m_stepFields.put(key, line);
  }

  public void removeStepField(String fieldId, Long stepNr) {
    removeStepField(fieldId, stepNr, 0);
  }

  public void removeStepField(String fieldId, Long stepNr, int index) {
    // Nothing happens when no line exists under the key; a marked line stays in the map until
    // vacuumCaseStepFields runs.
    CaseStepField field = m_stepFields.get(new CompositeObject(fieldId, index, stepNr));
    if (field != null && !field.getStatus().equals(CaseStepFieldStatusCodeType.InvisibleCode.ID)) {
      field.setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
    }
  }

  public void removeStepFields(String fieldId, Long stepNr) {
    removeStepFields(fieldId, stepNr, 0);
  }

  public void removeStepFields(String fieldId, Long stepNr, int fromIndex) {
    int i = fromIndex;
    while (m_stepFields.containsKey(new CompositeObject(fieldId, i, stepNr))) {

      CompositeObject key = new CompositeObject(fieldId, i, stepNr);
      if (!m_stepFields.get(key).getStatus().equals(CaseStepFieldStatusCodeType.InvisibleCode.ID)) {
        m_stepFields.get(key).setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
      i++;
    }
  }

  public void removeAllStepFields(Long stepNr) {
    // Covers every field id and item index of the given step, skipping invisible lines.
    for (CaseStepField field : m_stepFields.values()) {
      if (field.getStepNr().equals(stepNr) && !Long.valueOf(CaseStepFieldStatusCodeType.InvisibleCode.ID).equals(field.getStatus())) {
        field.setStatus(CaseStepFieldStatusCodeType.RemovedCode.ID);
      }
    }
  }

  public void vacuumCaseStepFields() {
    // Keys are collected first and removed afterwards, because removing from the map while
    // iterating its values view throws ConcurrentModificationException.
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

  public Collection<CaseStepField> getStepFields() {
    // Returns the live values view of the map, so status changes on its elements act on the stored
    // lines.
    return m_stepFields.values();
  }

  public void setStepFields(HashMap<CompositeObject, CaseStepField> stepFields) {
    // The map is used as given; its keys must match createKeyFromField for lookups and removals to
    // find the lines.
    m_stepFields = stepFields;
  }

  public void setMarkedForCleanup(boolean markCaseStepFieldsRead) {
    this.m_markedForCleanup = markCaseStepFieldsRead;
  }

  public boolean isMarkedForCleanup() {
    return m_markedForCleanup;
  }

}
