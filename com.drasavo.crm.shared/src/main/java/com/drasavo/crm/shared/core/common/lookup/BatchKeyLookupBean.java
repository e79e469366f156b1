/*
 * Carries one lookup call through a batch key lookup: the service that processes a collection of
 * these beans sets the row it found on each one, and createLookupRowArray turns that into the
 * array form that lookup callers use.
 */
package com.drasavo.crm.shared.core.common.lookup;

import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Batch key lookup bean.
 */
public class BatchKeyLookupBean implements Serializable {
  private static final long serialVersionUID = 1L;

  public BatchKeyLookupBean(LookupCall call) {
    // Without an explicit index the bean starts at batch index 0.
    this(call, 0);
  }

  public BatchKeyLookupBean(LookupCall call, int batchIndex) {
    m_call = call;
    m_batchIndex = batchIndex;
  }

  /**
   * @return the row found for the key, empty if none
   */
  public LookupRow[] createLookupRowArray() {
    // A missing row gives an empty array rather than null, so callers can iterate the result
    // without a null check.
    return m_lookupRow != null ? new LookupRow[]{m_lookupRow} : new LookupRow[0];
  }

  private LookupCall m_call;
  private LookupRow m_lookupRow;
  private int m_batchIndex;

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

  public int getBatchIndex() {
    return m_batchIndex;
  }

  public void setBatchIndex(int batchIndex) {
    m_batchIndex = batchIndex;
  }
}
