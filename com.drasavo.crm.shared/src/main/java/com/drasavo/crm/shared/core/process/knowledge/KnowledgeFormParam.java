/*
 * Input to the knowledge service's load and prepareCreate calls. It names the entry by
 * KnowledgeKey or identifier and sets three switches: whether to raise the hit count, take a lock
 * and show only active categories. It is serializable so it can pass between client and server.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import java.io.Serializable;

public class KnowledgeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Null until set, and the only key field, so a param without it names no entry by key.
   */
  private KnowledgeKey m_knowledgeKey;

  public void setKnowledgeKey(KnowledgeKey knowledgeKey) {
    m_knowledgeKey = knowledgeKey;
  }

  /**
   * The three boolean switches are primitives, so each reads false unless its setter is called
   * with true.
   */
  private boolean m_updateHitCount;

  public void setUpdateHitCount(boolean updateHitCount) {
    m_updateHitCount = updateHitCount;
  }

  private boolean m_acquireLock;

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  private boolean m_showOnlyActiveCategories;

  public void setShowOnlyActiveCategories(boolean showOnlyActiveCategories) {
    m_showOnlyActiveCategories = showOnlyActiveCategories;
  }

  public KnowledgeKey getKnowledgeKey() {
    return m_knowledgeKey;
  }

  private String m_identifier;

  public String getIdentifier() {
    return m_identifier;
  }

  public void setIdentifier(String identifier) {
    m_identifier = identifier;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public boolean isUpdateHitCount() {
    return m_updateHitCount;
  }

  public boolean isShowOnlyActiveCategories() {
    return m_showOnlyActiveCategories;
  }
}
