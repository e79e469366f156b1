/*
 * Input of IParameterProcessService.load: the parameter type and the partition to load the form
 * for. Both fields start null and are set through plain setters.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Parameter form param.
 */
public class ParameterFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Class<? extends IParameter<?, ?>> m_parameterType;
  /**
   * Partition whose value is loaded.
   */
  private Uid m_partitionUid;

  public Class<? extends IParameter<?, ?>> getParameterType() {
    return m_parameterType;
  }

  public void setParameterType(Class<? extends IParameter<?, ?>> parameterType) {
    m_parameterType = parameterType;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
