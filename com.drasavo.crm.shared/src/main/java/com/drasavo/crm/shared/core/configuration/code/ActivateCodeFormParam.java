/*
 * Parameter object that carries the uids of the codes to activate, in addition to what
 * CodeFormParam holds.
 */
package com.drasavo.crm.shared.core.configuration.code;

/**
 * Activate code form param.
 */
public class ActivateCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
  private Uid[] m_codeUids;

  public Uid[] getCodeUids() {
    return m_codeUids;
  }

  public void setCodeUids(Uid[] codeUids) {
    m_codeUids = codeUids;
  }

}
