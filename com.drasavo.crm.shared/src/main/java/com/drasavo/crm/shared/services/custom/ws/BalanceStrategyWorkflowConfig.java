/*
 * Holds one workflow entry of a balance strategy rule: workflow uid, reason, team number and a
 * close-case flag, ordered by a sort code.
 */
package com.drasavo.crm.shared.services.custom.ws;

public class BalanceStrategyWorkflowConfig implements Comparable<BalanceStrategyWorkflowConfig> {

  private long sortCode;
  private long workflowUid;
  private long reason;
  private long teamNr;
  private boolean closeCase;

  public long getSortCode() {
    return sortCode;
  }

  public void setSortCode(long sortCode) {
    this.sortCode = sortCode;
  }

  public long getWorkflowUid() {
    return workflowUid;
  }

  public void setWorkflowUid(long workflowUid) {
    this.workflowUid = workflowUid;
  }

  public long getReason() {
    return reason;
  }

  public void setReason(long reason) {
    this.reason = reason;
  }

  public long getTeamNr() {
    return teamNr;
  }

  public void setTeamNr(long teamNr) {
    this.teamNr = teamNr;
  }

  public boolean isCloseCase() {
    return closeCase;
  }

  public void setCloseCase(boolean closeCase) {
    this.closeCase = closeCase;
  }

  /**
   * Orders by sortCode alone, for example 10 before 20. Equal codes compare as 0 even when the
   * other fields differ. Using Long.compareTo instead of subtraction keeps very large or negative
   * codes from overflowing.
   */
  @Override
  public int compareTo(BalanceStrategyWorkflowConfig o) {
    return Long.valueOf(sortCode).compareTo(Long.valueOf(o.sortCode));
  }

}
