package com.drasavo.crm.shared.core.employee;

import java.io.Serializable;

public class WorkloadTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_sysdate;

  public Object getSysdate() {
    return m_sysdate;
  }
}
