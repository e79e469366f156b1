/*
 * Parameter of the attribute activate code form, adding to the inherited activate parameter the
 * uids of the codes concerned.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Attribute activate code form param.
 */
public class AttributeActivateCodeFormParam extends ActivateCodeFormParam {
  private static final long serialVersionUID = 1L;
  /**
   * Null until set; the array is stored as passed.
   */
  private Uid[] m_codeUids;

  public Uid[] getCodeUids() {
    return m_codeUids;
  }

  public void setCodeUids(Uid[] codeUids) {
    m_codeUids = codeUids;
  }

}
