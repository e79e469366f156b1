/*
 * Holds a customer risk score as a plain string; unlike the other beans here it does not implement
 * Serializable.
 */
package com.drasavo.crm.shared.services.wsconsumer;

public class CustomerRiskScoreInfo {

  private String riskScore;

  public String getRiskScore() {
    return riskScore;
  }

  public void setRiskScore(String riskScore) {
    this.riskScore = riskScore;
  }

}
