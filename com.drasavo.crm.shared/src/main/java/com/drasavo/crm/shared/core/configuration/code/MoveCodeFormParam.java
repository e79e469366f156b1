/*
 * Adds one uid, held as a plain property, to the inherited code form parameters.
 */
package com.drasavo.crm.shared.core.configuration.code;

/**
 * Move code form param.
 */
public class MoveCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
  private Uid m_ucUid;

  public Uid getUcUid() {
    return m_ucUid;
  }

  public void setUcUid(Uid ucUid) {
    m_ucUid = ucUid;
  }

}
