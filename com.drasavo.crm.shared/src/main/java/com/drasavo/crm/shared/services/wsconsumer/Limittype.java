/*
 * Holds one limit definition as a plain serializable bean. It has a limit code and a cycle code,
 * each with an ID and a description, plus a currency with its description, default, minimum and
 * maximum values, three flags and an applicable product part. Each field has one getter and one
 * setter, and no logic links the fields.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

public class Limittype implements Serializable {
  /**
   * Fixed at 1L so that serialized instances still load after compatible changes such as added
   * fields; changing a field's type still breaks that compatibility.
   */
  private static final long serialVersionUID = 1L;

  private String limitCodeID;
  private String limitCodeDescription;
  private String cycleCodeID;
  private String cycleCodeDescription;
  private boolean defaultLimit;
  private String currency;
  private String currencyDescription;
  /**
   * These are boxed Double values, so the default, minimum and maximum values may be null when not
   * supplied, and callers that unbox them must check first. The setters store values as given,
   * with no check that minimum ≤ default ≤ maximum.
   */
  private Double defaultLimitValue;
  private Double minLimitValue;
  private Double maxLimitValue;
  private boolean tempLimitPossible;
  /**
   * The field is named isGans but is read and written through isGans() and setGans(boolean), which
   * bean introspection treats as a boolean property named gans.
   */
  private boolean isGans;
  private String applicableToProductPart;

  public String getLimitCodeID() {
    return limitCodeID;
  }

  public void setLimitCodeID(String limitCodeID) {
    this.limitCodeID = limitCodeID;
  }

  public String getLimitCodeDescription() {
    return limitCodeDescription;
  }

  public void setLimitCodeDescription(String limitCodeDescription) {
    this.limitCodeDescription = limitCodeDescription;
  }

  public String getCycleCodeID() {
    return cycleCodeID;
  }

  public void setCycleCodeID(String cycleCodeID) {
    this.cycleCodeID = cycleCodeID;
  }

  public String getCycleCodeDescription() {
    return cycleCodeDescription;
  }

  public void setCycleCodeDescription(String cycleCodeDescription) {
    this.cycleCodeDescription = cycleCodeDescription;
  }

  public boolean isDefaultLimit() {
    return defaultLimit;
  }

  public void setDefaultLimit(boolean defaultLimit) {
    this.defaultLimit = defaultLimit;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getCurrencyDescription() {
    return currencyDescription;
  }

  public void setCurrencyDescription(String currencyDescription) {
    this.currencyDescription = currencyDescription;
  }

  public Double getDefaultLimitValue() {
    return defaultLimitValue;
  }

  public void setDefaultLimitValue(Double defaultLimitValue) {
    this.defaultLimitValue = defaultLimitValue;
  }

  public Double getMinLimitValue() {
    return minLimitValue;
  }

  public void setMinLimitValue(Double minLimitValue) {
    this.minLimitValue = minLimitValue;
  }

  public Double getMaxLimitValue() {
    return maxLimitValue;
  }

  public void setMaxLimitValue(Double maxLimitValue) {
    this.maxLimitValue = maxLimitValue;
  }

  public boolean isTempLimitPossible() {
    return tempLimitPossible;
  }

  public void setTempLimitPossible(boolean tempLimitPossible) {
    this.tempLimitPossible = tempLimitPossible;
  }

  public boolean isGans() {
    return isGans;
  }

  public void setGans(boolean isGans) {
    this.isGans = isGans;
  }

  public String getApplicableToProductPart() {
    return applicableToProductPart;
  }

  public void setApplicableToProductPart(String applicableToProductPart) {
    this.applicableToProductPart = applicableToProductPart;
  }
}
