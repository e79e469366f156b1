package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Row of a dependent code with the codes it depends on.
 */
public class DependentCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Null and an empty array both mean the code depends on nothing, as DependentCode.implies reads
   * it.
   */
  private Uid[] m_dependingOn;

  public Uid[] getDependingOn() {
    return m_dependingOn;
  }

  public void setDependingOn(Uid[] dependingOn) {
    m_dependingOn = dependingOn;
  }
}
