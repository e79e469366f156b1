/*
 * Collects the results of a scoring call: several scores and ratings as text, a normalized numeric
 * score, limit proposals, a list of options and two reports as raw bytes. Every field starts null
 * and is filled through its setter. Getters return exactly what was set, including the same list
 * and array instances.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import java.io.Serializable;
import java.util.List;

public class RrsScore implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Scores are kept as the text received, so comparing them numerically needs a parse first; as
   * strings, "9".compareTo("10") is positive, so "9" sorts after "10".
   */
  private String m_zekScore;
  private String m_ikoScore;
  private String m_deltaVistaScore;
  private String m_kfpRating;
  private String m_applicationScore;
  private String m_riskAssessment;
  /**
   * Stored by reference: adding to the list returned by getActivityOptions changes this object's
   * list, and the getter returns null until a list is set.
   */
  private List<String> m_activityOptions;
  /**
   * Report byte arrays are not copied; modifying the array after setKfpReport also changes the
   * stored report.
   */
  private byte[] m_kfpReport;
  private byte[] m_riskReport;
  private Double m_globalLimitProposal;
  private Double m_cashLimitProposal;
  /**
   * Boxed Long, so null means no normalized score was set; unboxing it to long throws
   * NullPointerException.
   */
  private Long m_normalizedScore;
  private String m_scoreId;

  public RrsScore() {
  }

  public String getZekScore() {
    return m_zekScore;
  }

  public void setZekScore(String zekScore) {
    m_zekScore = zekScore;
  }

  public String getIkoScore() {
    return m_ikoScore;
  }

  public void setIkoScore(String ikoScore) {
    m_ikoScore = ikoScore;
  }

  public String getDeltaVistaScore() {
    return m_deltaVistaScore;
  }

  public void setDeltaVistaScore(String deltaVistaScore) {
    m_deltaVistaScore = deltaVistaScore;
  }

  public String getKfpRating() {
    return m_kfpRating;
  }

  public void setKfpRating(String kfpRating) {
    m_kfpRating = kfpRating;
  }

  public String getApplicationScore() {
    return m_applicationScore;
  }

  public void setApplicationScore(String applicationScore) {
    m_applicationScore = applicationScore;
  }

  public String getRiskAssessment() {
    return m_riskAssessment;
  }

  public void setRiskAssessment(String riskAssessment) {
    this.m_riskAssessment = riskAssessment;
  }

  public List<String> getActivityOptions() {
    return m_activityOptions;
  }

  public void setActivityOptions(List<String> activityOptions) {
    this.m_activityOptions = activityOptions;
  }

  public void setKfpReport(byte[] kfpReport) {
    m_kfpReport = kfpReport;
  }

  public byte[] getKfpReport() {
    return m_kfpReport;
  }

  public void setRiskReport(byte[] riskReport) {
    m_riskReport = riskReport;
  }

  public byte[] getRiskReport() {
    return m_riskReport;
  }

  public void setScoreId(String scoreId) {
    this.m_scoreId = scoreId;
  }

  public String getScoreId() {
    return m_scoreId;
  }

  public void setNormalizedScore(Long normalizedScore) {
    this.m_normalizedScore = normalizedScore;
  }

  public Long getNormalizedScore() {
    return m_normalizedScore;
  }

  public void setCashLimitProposal(Double cashLimitProposal) {
    m_cashLimitProposal = cashLimitProposal;
  }

  public Double getCashLimitProposal() {
    return m_cashLimitProposal;
  }

  public void setGlobalLimitProposal(Double globalLimitProposal) {
    m_globalLimitProposal = globalLimitProposal;
  }

  public Double getGlobalLimitProposal() {
    return m_globalLimitProposal;
  }
}
