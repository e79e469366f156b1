/*
 * Serializable parameter for the project activity code table page, carrying a parent Uid and the
 * ICodeType class to list. Both stay null until their setters are called.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProjectActivityCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_parentUid;
  private Class<? extends ICodeType> m_codeTypeClass;

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public Class<? extends ICodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }
}
