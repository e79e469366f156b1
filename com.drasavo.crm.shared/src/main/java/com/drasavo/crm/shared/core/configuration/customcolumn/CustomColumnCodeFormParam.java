/*
 * Parameters for opening a custom column code form, adding to CodeFormParam a domain key
 * descriptor and a custom table uid; both are set by the caller and may be null.
 */
package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Custom column code form param.
 */
public class CustomColumnCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
  /**
   * Same kind of value that CustomColumnCodeFormData exposes as domainKeyDescriptor, here named
   * keyDesc.
   */
  private IDomainKeyDescriptor m_keyDesc;
  private Uid m_customTableUid;

  public IDomainKeyDescriptor getKeyDesc() {
    return m_keyDesc;
  }

  public void setKeyDesc(IDomainKeyDescriptor keyDesc) {
    m_keyDesc = keyDesc;
  }

  public Uid getCustomTableUid() {
    return m_customTableUid;
  }

  public void setCustomTableUid(Uid customTableUid) {
    m_customTableUid = customTableUid;
  }

}
