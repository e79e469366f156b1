/*
 * Holds one balance strategy record as a serializable bean with plain getters and setters and no
 * logic beyond toString. It pairs a strategy string and numeric type with the entity it concerns,
 * given as an entity number string and as optional person, company and account numbers. It also
 * carries a client id and two dates.
 */
package com.drasavo.crm.shared.services.custom.ws;

import java.io.Serializable;
import java.util.Date;

public class BalanceStrategy implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long strategyNr;
  private String entityNo;
  /**
   * This field is primitive, so an unset type reads as 0, while the Long fields stay null.
   */
  private long type;
  private String strategy;
  private Date date;

  private Long personNr;
  private Long companyNr;
  private Long accountNr;

  private String clientId;
  private Date tevDate;

  public Long getStrategyNr() {
    return strategyNr;
  }

  public void setStrategyNr(Long strategyNr) {
    this.strategyNr = strategyNr;
  }

  public String getEntityNo() {
    return entityNo;
  }

  public void setEntityNo(String entityNo) {
    this.entityNo = entityNo;
  }

  public long getType() {
    return type;
  }

  public void setType(long type) {
    this.type = type;
  }

  public String getStrategy() {
    return strategy;
  }

  public void setStrategy(String strategy) {
    this.strategy = strategy;
  }

  public Date getDate() {
    return date;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  public Long getCompanyNr() {
    return companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.companyNr = companyNr;
  }

  public Long getAccountNr() {
    return accountNr;
  }

  public void setAccountNr(Long accountNr) {
    this.accountNr = accountNr;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public Date getTevDate() {
    return tevDate;
  }

  public void setTevDate(Date tevDate) {
    this.tevDate = tevDate;
  }

  /**
   * Prints only type, strategy, entityNo and date, so the person, company, account, client id and
   * tevDate fields never appear. A null field prints as the text null, for example type[3],
   * strategy[null], entityNo[A1], date[null].
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("type[").append(type).append("], ");
    builder.append("strategy[").append(strategy).append("]");
    builder.append(", entityNo[").append(entityNo).append("]");
    builder.append(", date[").append(date).append("]");
    return builder.toString();
  }

}
