package com.drasavo.crm.shared.core.common.lookup;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Batch key lookup bean.
 */
public class BatchKeyLookupBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private LookupCall m_call;
  private LookupRow m_lookupRow;
  private Object m_batchIndex;

  public LookupCall getCall() {
    return m_call;
  }

  public void setCall(LookupCall call) {
    m_call = call;
  }

  public LookupRow getLookupRow() {
    return m_lookupRow;
  }

  public void setLookupRow(LookupRow lookupRow) {
    m_lookupRow = lookupRow;
  }

  public Object getBatchIndex() {
    return m_batchIndex;
  }

  public void setBatchIndex(Object batchIndex) {
    m_batchIndex = batchIndex;
  }
}
