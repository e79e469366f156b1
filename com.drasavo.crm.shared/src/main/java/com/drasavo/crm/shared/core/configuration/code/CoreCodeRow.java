/*
 * Extends the framework code row with the extra columns of a stored code and narrows key and
 * parent key to Uid. The keys live in the base class and the getters cast them back, so anything
 * stored there through the base class setters must also be a Uid, or the casts throw
 * ClassCastException.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

/**
 * Row of a code stored in the code table (key, texts, partition, value uid, sort number, ...).
 */
public class CoreCodeRow extends CodeRow {
  private static final long serialVersionUID = 1L;

  private Uid m_valueUid;
  private Uid m_partitionUid;
  private Integer m_sortNo;
  /**
   * False until setProtected is called.
   */
  private boolean m_protected;
  private String m_globalKey;
  private String m_shortcut;
  private String m_description;

  /**
   * Starts with a null key and null text; callers fill the row through the setters.
   */
  public CoreCodeRow() {
    super(null, null);
  }

  /**
   * Returns null while no key has been set.
   */
  @Override
  public Uid getKey() {
    return (Uid) super.getKey();
  }

  public void setKey(Uid key) {
    super.setKey(key);
  }

  @Override
  public Uid getParentKey() {
    return (Uid) super.getParentKey();
  }

  public void setParentKey(Uid parentKey) {
    super.setParentKey(parentKey);
  }

  public Uid getValueUid() {
    return m_valueUid;
  }

  public void setValueUid(Uid valueUid) {
    m_valueUid = valueUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Integer getSortNo() {
    return m_sortNo;
  }

  public void setSortNo(Integer sortNo) {
    m_sortNo = sortNo;
  }

  public boolean isProtected() {
    return m_protected;
  }

  public void setProtected(boolean b) {
    m_protected = b;
  }

  public String getGlobalKey() {
    return m_globalKey;
  }

  public void setGlobalKey(String globalKey) {
    m_globalKey = globalKey;
  }

  public String getShortcut() {
    return m_shortcut;
  }

  public void setShortcut(String shortcut) {
    m_shortcut = shortcut;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }
}
