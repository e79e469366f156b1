/*
 * Serializable holder for one e-mail address entry: a person number and a type uid linked to the
 * address, an optional account number, and an active flag.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

public class EmailAddressBean implements Serializable {

  private static final long serialVersionUID = -6543982133073528838L;
  private long personNr;
  private long typeUid;
  private String email;
  private Long accountNr;
  /**
   * A new bean counts as active until setActive(false) is called. personNr and typeUid are
   * primitives that default to 0, while accountNr stays null until it is set.
   */
  private boolean active = true;

  public long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(long personNr) {
    this.personNr = personNr;
  }

  public long getTypeUid() {
    return typeUid;
  }

  public void setTypeUid(long typeUid) {
    this.typeUid = typeUid;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public Long getAccountNr() {
    return accountNr;
  }

  public void setAccountNr(Long accountNr) {
    this.accountNr = accountNr;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

}
