package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * A code together with the code it depends on (e.g. a role and the company type it belongs to).
 */
public class DependentUid implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_dependsOnUid;
  private Uid m_uid;

  /**
   * Leaves both uids null until the setters fill them.
   */
  public DependentUid() {
  }

  /**
   * Mind the order: the code comes first, the code it depends on second.
   */
  public DependentUid(Uid uid, Uid dependsOnUid) {
    m_uid = uid;
    m_dependsOnUid = dependsOnUid;
  }

  public Uid getDependsOnUid() {
    return m_dependsOnUid;
  }

  public void setDependsOnUid(Uid dependsOnUid) {
    m_dependsOnUid = dependsOnUid;
  }

  public Uid getUid() {
    return m_uid;
  }

  public void setUid(Uid uid) {
    m_uid = uid;
  }
}
