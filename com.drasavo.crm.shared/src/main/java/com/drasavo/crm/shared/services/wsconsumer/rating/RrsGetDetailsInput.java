/*
 * Detail-lookup input: every hit-list field, plus risk score, global limit, yearly income, monthly
 * rent and the selected external ids. These five detail fields start null after either
 * constructor.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import java.util.List;

public class RrsGetDetailsInput extends RrsGetHitlistInput {
  private static final long serialVersionUID = 1L;
  private String aclRiskScore;
  private Double globalLimit;
  private Double yearlyIncome;
  private Double monthlyApartmentRent;

  private List<ExternalId> selectedExternalIds;

  public RrsGetDetailsInput() {
  }

  /**
   * Copies all base hit-list fields through the superclass copy constructor; a null input throws
   * NullPointerException there.
   */
  public RrsGetDetailsInput(RrsGetHitlistInput input) {
    super(input);
  }

  public String getAclRiskScore() {
    return aclRiskScore;
  }

  public void setAclRiskScore(String aclRiskScore) {
    this.aclRiskScore = aclRiskScore;
  }

  public Double getGlobalLimit() {
    return globalLimit;
  }

  public void setGlobalLimit(Double globalLimit) {
    this.globalLimit = globalLimit;
  }

  public Double getYearlyIncome() {
    return yearlyIncome;
  }

  public void setYearlyIncome(Double netYearlyIncomePrivatLM) {
    this.yearlyIncome = netYearlyIncomePrivatLM;
  }

  public Double getMonthlyApartmentRent() {
    return monthlyApartmentRent;
  }

  public void setMonthlyApartmentRent(Double monthlyApartmentRent) {
    this.monthlyApartmentRent = monthlyApartmentRent;
  }

  /**
   * Unlike RrsDetails.getContracts, there is no lazy creation here, so this returns null until the
   * setter is called.
   */
  public List<ExternalId> getSelectedExternalIds() {
    return selectedExternalIds;
  }

  public void setSelectedExternalIds(List<ExternalId> selectedExternalIds) {
    this.selectedExternalIds = selectedExternalIds;
  }

}
