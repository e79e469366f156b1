/*
 * Holds one mutable data warehouse result for an entity: its actual and target value, display
 * text, rank and contributor count. DwhUtility works on it: roundDwhValues rounds both values to
 * two decimals, createValueMatrixByEntity puts values into rows by entity key, and
 * assignRankBySumValueAndDomain sets the rank.
 */
package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;
import java.math.BigDecimal;

public class DwhValue implements Serializable {
  private static final long serialVersionUID = 1L;
  private BigDecimal m_actualValue;
  /**
   * Key that createValueMatrixByEntity groups values by; values sharing a key end up in the same
   * row.
   */
  private Long m_entityKey;
  private String m_displayText;
  private BigDecimal m_targetValue;
  /**
   * Null until a ranking sets it; equal actual values get the same rank, so ranks can repeat and
   * skip, for example 1, 1, 3.
   */
  private Integer m_rank;
  /**
   * Kept as Number, so callers must not assume it is an integer or a decimal.
   */
  private Number m_contributors;

  public Number getContributors() {
    return m_contributors;
  }

  public void setContributors(Number contributors) {
    m_contributors = contributors;
  }

  public BigDecimal getActualValue() {
    return m_actualValue;
  }

  public Long getEntityKey() {
    return m_entityKey;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  public void setEntityKey(Long entityKey) {
    m_entityKey = entityKey;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public BigDecimal getTargetValue() {
    return m_targetValue;
  }

  public void setActualValue(BigDecimal actualValue) {
    m_actualValue = actualValue;
  }

  public void setTargetValue(BigDecimal targetValue) {
    m_targetValue = targetValue;
  }

  /**
   * @return the rank of the value in its column (1 is best), null if not ranked
   */
  public Integer getRank() {
    return m_rank;
  }

  public void setRank(Integer rank) {
    m_rank = rank;
  }
}
