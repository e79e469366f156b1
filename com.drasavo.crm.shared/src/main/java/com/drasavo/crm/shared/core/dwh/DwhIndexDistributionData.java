package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Statistics of the values of an index: count, minimum, maximum, mean and standard deviation.
 */
public class DwhIndexDistributionData implements Serializable {
  private static final long serialVersionUID = 1L;
  private final long m_countValue;
  private final BigDecimal m_minValue;
  private final BigDecimal m_maxValue;
  private final BigDecimal m_avg;
  private final BigDecimal m_stdDev;

  /**
   * @param sqrAvg
   *          the mean of the squared values; the standard deviation is sqrt(sqrAvg - avg^2)
   */
  public DwhIndexDistributionData(long countValue, BigDecimal minValue, BigDecimal maxValue, BigDecimal avg, BigDecimal sqrAvg) {
    m_countValue = countValue;
    m_minValue = minValue;
    m_maxValue = maxValue;
    m_avg = avg;
    // If either mean is null the standard deviation is null. For example, the values 2 and 4 give
    // avg 3 and sqrAvg 10, so the variance is 1 and the standard deviation is 1.
    if (avg != null && sqrAvg != null) {
      // rounding may make the variance slightly negative
      BigDecimal variance = sqrAvg.subtract(avg.multiply(avg)).max(BigDecimal.ZERO);
      // The square root is rounded to DECIMAL64, which is 16 significant digits.
      m_stdDev = variance.sqrt(MathContext.DECIMAL64);
    }
    else {
      m_stdDev = null;
    }
  }

  public long getCountValue() {
    return m_countValue;
  }

  public BigDecimal getMinValue() {
    return m_minValue;
  }

  public BigDecimal getMaxValue() {
    return m_maxValue;
  }

  public BigDecimal getAvg() {
    return m_avg;
  }

  public BigDecimal getStdDev() {
    return m_stdDev;
  }
}
