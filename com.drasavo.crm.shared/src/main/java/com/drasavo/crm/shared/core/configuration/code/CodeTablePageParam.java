/*
 * Carries the filter for loading a code table page: the code type whose codes are listed, plus a
 * parent uid and a partition uid. It is Serializable so it can be handed to
 * ICodePageService.getCodeTableData.
 */
package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Code table page param.
 */
public class CodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * All three fields stay null until their setters are called.
   */
  private Class<? extends ICodeType<?>> m_codeTypeClass;
  private Uid m_parentUid;
  private Uid m_partitionUid;

  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType<?>> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
