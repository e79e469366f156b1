/*
 * Extends the base call bean with what a blocking request carries: a hashed entity number, a key
 * name, a reason and an account number, each stored as given.
 */
package com.drasavo.crm.shared.services.wsconsumer.fdi.bean;

import com.drasavo.crm.shared.services.wsconsumer.fdi.FdiBusinessCaseType;

public class BlockingWsBean extends BasicWsBean {

  private static final long serialVersionUID = 1L;

  private String entityNrHash;
  private String keyName;

  private String reason;
  private String accountNr;

  /**
   * Always returns BC_BLOCKING, whatever the inherited setter stored; the base toString still
   * prints the stored field.
   */
  @Override
  public FdiBusinessCaseType getFdiBusinessCaseType() {
    return FdiBusinessCaseType.BC_BLOCKING;
  }

  public String getKeyName() {
    return keyName;
  }

  public void setKeyName(String keyName) {
    this.keyName = keyName;
  }

  public String getEntityNrHash() {
    return entityNrHash;
  }

  public void setEntityNrHash(String entityNrHash) {
    this.entityNrHash = entityNrHash;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public String getAccountNr() {
    return accountNr;
  }

  public void setAccountNr(String accountNr) {
    this.accountNr = accountNr;
  }

}
