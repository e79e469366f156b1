/*
 * Carries optional extra details for an action, such as sender, dates, responsible and manager
 * assignments, price and case settings, as plain get/set pairs with no logic. Every field has an
 * object type and no initializer, so each reads as null until it is set. Setters store any value
 * they receive, null included, without checks.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

public class ActionAdditionalInfoBean {

  private Uid m_subjectUid;
  private String m_sender;
  private String senderName;
  private Long m_senderAccount;
  private Uid m_promotionalItemUid;
  private Uid m_dateTypeUid;
  /**
   * The Date is stored and returned by reference. A caller that mutates the object afterwards also
   * changes what this bean holds.
   */
  private Date m_dateEvt;
  private Long m_dateInDay;
  /**
   * The responsible assignment is spread over three fields: a type uid, a user key and a role uid.
   * Each is set on its own, so any of them may be null while the others are set.
   */
  private Uid m_responsibleTypeUid;
  private PersonKey m_responsibleUserKey;
  private Uid m_responsibleRoleUid;
  /**
   * The manager assignment uses the same three-field layout as the responsible one, each field set
   * independently.
   */
  private Uid m_managerTypeUid;
  private PersonKey m_managerUserKey;
  private Uid m_managerRoleUid;
  /**
   * This is set independently of m_businessCurrencyUid, so a price can be present while its
   * currency is null, or the other way round.
   */
  private Double m_netPrice;
  private Uid m_businessCurrencyUid;
  private Uid m_processUid;
  /**
   * The case settings use four fields that are set independently of one another.
   */
  private Uid m_caseResponsibleTypeUid;
  private PersonKey m_caseUserKey;
  private Uid m_caseTeamUid;
  private Uid m_caseTeamRoleUid;
  private Uid m_productUid;
  private Uid m_businessTypeUid;
  /**
   * This is Boolean rather than boolean, so null is a third state, distinct from false. Unboxing
   * it in an if or with ! throws NullPointerException when it was never set.
   */
  private Boolean m_hasContent;

  public Uid getSubjectUid() {
    return m_subjectUid;
  }

  public void setSubjectUid(Uid subjectUid) {
    this.m_subjectUid = subjectUid;
  }

  public String getSender() {
    return m_sender;
  }

  public void setSender(String sender) {
    this.m_sender = sender;
  }

  public String getSenderName() {
    return senderName;
  }

  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  public Long getSenderAccount() {
    return m_senderAccount;
  }

  /**
   * Because this is a Long, an unset account is null rather than 0.
   */
  public void setSenderAccount(Long senderAccount) {
    this.m_senderAccount = senderAccount;
  }

  public Uid getPromotionalItemUid() {
    return m_promotionalItemUid;
  }

  public void setPromotionalItemUid(Uid promotionalItemUid) {
    this.m_promotionalItemUid = promotionalItemUid;
  }

  public Uid getDateTypeUid() {
    return m_dateTypeUid;
  }

  public void setDateTypeUid(Uid dateTypeUid) {
    this.m_dateTypeUid = dateTypeUid;
  }

  public Date getDateEvt() {
    return m_dateEvt;
  }

  public void setDateEvt(Date dateEvt) {
    this.m_dateEvt = dateEvt;
  }

  public Long getDateInDay() {
    return m_dateInDay;
  }

  public void setDateInDay(Long dateInDay) {
    this.m_dateInDay = dateInDay;
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  public void setResponsibleTypeUid(Uid responsibleTypeUid) {
    this.m_responsibleTypeUid = responsibleTypeUid;
  }

  public PersonKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  public void setResponsibleUserKey(PersonKey responsibleUserKey) {
    this.m_responsibleUserKey = responsibleUserKey;
  }

  public Uid getResponsibleRoleUid() {
    return m_responsibleRoleUid;
  }

  public void setResponsibleRoleUid(Uid responsibleRoleUid) {
    this.m_responsibleRoleUid = responsibleRoleUid;
  }

  public Uid getManagerTypeUid() {
    return m_managerTypeUid;
  }

  public void setManagerTypeUid(Uid managerTypeUid) {
    this.m_managerTypeUid = managerTypeUid;
  }

  public PersonKey getManagerUserKey() {
    return m_managerUserKey;
  }

  public void setManagerUserKey(PersonKey managerUserKey) {
    this.m_managerUserKey = managerUserKey;
  }

  public Uid getManagerRoleUid() {
    return m_managerRoleUid;
  }

  public void setManagerRoleUid(Uid managerRoleUid) {
    this.m_managerRoleUid = managerRoleUid;
  }

  public Double getNetPrice() {
    return m_netPrice;
  }

  public void setNetPrice(Double netPrice) {
    this.m_netPrice = netPrice;
  }

  public Uid getBusinessCurrencyUid() {
    return m_businessCurrencyUid;
  }

  public void setBusinessCurrencyUid(Uid businessCurrencyUid) {
    this.m_businessCurrencyUid = businessCurrencyUid;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    this.m_processUid = processUid;
  }

  public Uid getCaseResponsibleTypeUid() {
    return m_caseResponsibleTypeUid;
  }

  public void setCaseResponsibleTypeUid(Uid caseResponsibleTypeUid) {
    this.m_caseResponsibleTypeUid = caseResponsibleTypeUid;
  }

  public PersonKey getCaseUserKey() {
    return m_caseUserKey;
  }

  public void setCaseUserKey(PersonKey caseUserKey) {
    this.m_caseUserKey = caseUserKey;
  }

  public Uid getCaseTeamUid() {
    return m_caseTeamUid;
  }

  public void setCaseTeamUid(Uid caseTeamUid) {
    this.m_caseTeamUid = caseTeamUid;
  }

  public Uid getCaseTeamRoleUid() {
    return m_caseTeamRoleUid;
  }

  public void setCaseTeamRoleUid(Uid caseTeamRoleUid) {
    this.m_caseTeamRoleUid = caseTeamRoleUid;
  }

  public Uid getProductUid() {
    return m_productUid;
  }

  public void setProductUid(Uid productUid) {
    this.m_productUid = productUid;
  }

  public Uid getBusinessTypeUid() {
    return m_businessTypeUid;
  }

  public void setBusinessTypeUid(Uid businessTypeUid) {
    this.m_businessTypeUid = businessTypeUid;
  }

  public Boolean getHasContent() {
    return m_hasContent;
  }

  public void setHasContent(Boolean hasContent) {
    this.m_hasContent = hasContent;
  }

}
