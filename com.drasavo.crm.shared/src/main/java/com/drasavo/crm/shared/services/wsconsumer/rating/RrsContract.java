/*
 * Serializable value holder for one contract row, collected in RrsDetails.getContracts(). It holds
 * a type code, an amount, a monthly rate and a bonity string. The constructor sets all four
 * fields, and the setters can change them later. Nothing checks the values.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import java.io.Serializable;

public class RrsContract implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long m_contractType;
  private Double m_amount;
  private Double m_monthlyRate;
  private String m_bonity;

  /**
   * All four parameters are boxed types, so any of them may be null; no field has a default.
   */
  public RrsContract(Long contractType, Double amount, Double monthlyRate, String bonity) {
    m_contractType = contractType;
    m_amount = amount;
    m_monthlyRate = monthlyRate;
    m_bonity = bonity;
  }

  public Long getContractType() {
    return m_contractType;
  }

  public void setContractType(Long contractType) {
    this.m_contractType = contractType;
  }

  public Double getAmount() {
    return m_amount;
  }

  public void setAmount(Double amount) {
    this.m_amount = amount;
  }

  public Double getMonthlyRate() {
    return m_monthlyRate;
  }

  public void setMonthlyRate(Double monthlyRate) {
    this.m_monthlyRate = monthlyRate;
  }

  public String getBonity() {
    return m_bonity;
  }

  public void setBonity(String bonity) {
    this.m_bonity = bonity;
  }

}
