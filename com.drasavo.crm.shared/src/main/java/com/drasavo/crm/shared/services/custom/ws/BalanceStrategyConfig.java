/*
 * Holds the configuration found for a balance strategy: rule number, type and strategy, whether a
 * contact is created and with which reason, and an ordered set of workflow configs.
 */
package com.drasavo.crm.shared.services.custom.ws;

import java.util.SortedSet;
import java.util.TreeSet;

public class BalanceStrategyConfig {

  private Long ruleNr;
  private long type;
  private String strategy;
  private boolean createContact;
  private Long contactReason;
  /**
   * The TreeSet orders entries by compareTo on sort code. Two configs with the same sort code
   * therefore count as one, and the second add is ignored.
   */
  private SortedSet<BalanceStrategyWorkflowConfig> workflowConfigs = new TreeSet<>();

  public Long getRuleNr() {
    return ruleNr;
  }

  public void setRuleNr(Long ruleNr) {
    this.ruleNr = ruleNr;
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

  public boolean isCreateContact() {
    return createContact;
  }

  public void setCreateContact(boolean isContactRequired) {
    this.createContact = isContactRequired;
  }

  public Long getContactReason() {
    return contactReason;
  }

  public void setContactReason(Long ruleContact) {
    this.contactReason = ruleContact;
  }

  /**
   * There is no setter. This getter returns the field's own set, so callers add entries to it
   * directly.
   */
  public SortedSet<BalanceStrategyWorkflowConfig> getWorkflowConfigs() {
    return workflowConfigs;
  }

}
