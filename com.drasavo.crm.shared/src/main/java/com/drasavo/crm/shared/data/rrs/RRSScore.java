/*
 * Serializable, JAXB-mapped result of a scoring run. It holds the scores and ratings as text, the
 * proposed global and cash limits, a normalized score, activity options and two reports as raw
 * bytes. Each field is a reference with a plain accessor and no defaults or checks, so any
 * property that was never set reads null.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RRSScore implements Serializable {
  private static final long serialVersionUID = 1L;

  private String zekScore;
  private String ikoScore;
  private String deltaVistaScore;
  private String kfpRating;
  private String applicationScore;
  private String riskAssessment;
  /**
   * Not created lazily, unlike the collections in RRSInquiryParameters; getActivityOptions returns
   * null until a list is set.
   */
  private List<String> activityOptions;
  /**
   * Both reports are stored and returned as the same array reference, so changing the array's
   * contents afterwards changes this object. Under JAXB, byte arrays are mapped as base64 binary.
   */
  private byte[] kfpReport;
  private byte[] riskReport;

  /**
   * Nullable Doubles; a missing proposal is null rather than 0.
   */
  private Double globalLimitProposal;
  private Double cashLimitProposal;
  /**
   * Taken as given; no range is enforced on it here.
   */
  private Long normalizedScore;

  private String scoreId;

  public String getZekScore() {
    return zekScore;
  }

  public void setZekScore(String zekScore) {
    this.zekScore = zekScore;
  }

  public String getIkoScore() {
    return ikoScore;
  }

  public void setIkoScore(String ikoScore) {
    this.ikoScore = ikoScore;
  }

  public String getDeltaVistaScore() {
    return deltaVistaScore;
  }

  public void setDeltaVistaScore(String deltaVistaScore) {
    this.deltaVistaScore = deltaVistaScore;
  }

  public String getKfpRating() {
    return kfpRating;
  }

  public void setKfpRating(String kfpRating) {
    this.kfpRating = kfpRating;
  }

  public String getApplicationScore() {
    return applicationScore;
  }

  public void setApplicationScore(String applicationScore) {
    this.applicationScore = applicationScore;
  }

  public String getRiskAssessment() {
    return riskAssessment;
  }

  public void setRiskAssessment(String riskAssessment) {
    this.riskAssessment = riskAssessment;
  }

  /**
   * Callers iterating the result must handle null when no options were set.
   */
  public List<String> getActivityOptions() {
    return activityOptions;
  }

  public void setActivityOptions(List<String> activityOptions) {
    this.activityOptions = activityOptions;
  }

  public void setKfpReport(byte[] kfpReport) {
    this.kfpReport = kfpReport;
  }

  public byte[] getKfpReport() {
    return kfpReport;
  }

  public void setRiskReport(byte[] riskReport) {
    this.riskReport = riskReport;
  }

  public byte[] getRiskReport() {
    return riskReport;
  }

  /**
   * The score id is plain text set from outside; this class neither generates it nor checks it for
   * uniqueness.
   */
  public void setScoreId(String scoreId) {
    this.scoreId = scoreId;
  }

  public String getScoreId() {
    return this.scoreId;
  }

  public void setNormalizedScore(Long normalizedScore) {
    this.normalizedScore = normalizedScore;
  }

  public Long getNormalizedScore() {
    return this.normalizedScore;
  }

  public void setCashLimitProposal(Double cashLimitProposal) {
    this.cashLimitProposal = cashLimitProposal;
  }

  public Double getCashLimitProposal() {
    return this.cashLimitProposal;
  }

  public void setGlobalLimitProposal(Double globalLimitProposal) {
    this.globalLimitProposal = globalLimitProposal;
  }

  public Double getGlobalLimitProposal() {
    return this.globalLimitProposal;
  }
}
