/*
 * Serializable bundle of the values that describe a case: process code, person key, case frame
 * key, emotion code and partition code. Every field starts null and is only read or written
 * through its own getter and setter, with no checks between them, so any combination of set and
 * unset values can reach a reader.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CaseParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  private CaseFrameKey m_caseFrameKey;

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  private Uid m_emotionUid;

  public Uid getEmotionUid() {
    return m_emotionUid;
  }

  public void setEmotionUid(Uid emotionUid) {
    m_emotionUid = emotionUid;
  }

  /**
   * Partition code; it stays null unless a caller sets it, so code reading it must allow null.
   */
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }
}
