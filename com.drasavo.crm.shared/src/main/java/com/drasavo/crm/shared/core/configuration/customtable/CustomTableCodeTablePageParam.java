/*
 * Serializable holder of the values that select a code table page: the parent code uid, the code
 * type class whose codes are listed, and the partition uid. Each field starts null and changes
 * only through its setter, and nothing here checks that the three values fit together.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Custom table code table page param.
 */
public class CustomTableCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_parentUid;
  private Class<? extends ICodeType<?>> m_codeTypeClass;
  private Uid m_partitionUid;

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType<?>> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
