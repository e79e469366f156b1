package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;

public class DwhIndexDistributionData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_countValue;
  private Object m_minValue;
  private Object m_maxValue;
  private Object m_avg;
  private Object m_stdDev;

  public Object getCountValue() {
    return m_countValue;
  }

  public Object getMinValue() {
    return m_minValue;
  }

  public Object getMaxValue() {
    return m_maxValue;
  }

  public Object getAvg() {
    return m_avg;
  }

  public Object getStdDev() {
    return m_stdDev;
  }
}
