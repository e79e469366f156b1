/*
 * Serializable input for loading or preparing the global text form, naming the text type, the text
 * key and the partition.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Global text form param.
 */
public class GlobalTextFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Typed as Object while GlobalTextFormData holds the type as a Uid, so a value moved from here
   * into the form data needs a cast.
   */
  private Object m_typeUid;
  private GlobalTextKey m_globalTextKey;
  private Uid m_partitionUid;

  public Object getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Object typeUid) {
    m_typeUid = typeUid;
  }

  public GlobalTextKey getGlobalTextKey() {
    return m_globalTextKey;
  }

  public void setGlobalTextKey(GlobalTextKey globalTextKey) {
    m_globalTextKey = globalTextKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
