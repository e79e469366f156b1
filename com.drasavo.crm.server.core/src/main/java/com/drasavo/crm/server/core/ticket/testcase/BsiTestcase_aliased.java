/*
 * Builds alias-qualified copies of every BsiTestcase_ name for use in query text that names
 * BsiTestcase under an alias, with each field fixed at construction.
 */
package com.drasavo.crm.server.core.ticket.testcase;

public class BsiTestcase_aliased {
  /**
   * Keeps the raw alias as given, null when the no-argument constructor was used.
   */
  public final String ALIAS;
  public final String TABLE;
  public final String businessKey;
  public final String displayName;
  public final String evtEnd;
  public final String key;
  public final String responsiblePersonKey;
  public final String statusUid;
  public final String testcycleKey;
  public final String textLob;
  public final String topic;
  public final String versionId;
  public final String joinBusiness;
  public final String joinResponsiblePerson;
  public final String joinTestcaseTickets;
  public final String joinTestcycle;

  public BsiTestcase_aliased() {
        this(null);
  }

  /**
   * The alias goes into two forms: " AS alias" appended to the entity name, and "alias." prefixed
   * to each property. For alias "tc", TABLE is "BsiTestcase AS tc" and businessKey is
   * "tc.businessKey". A null alias leaves every field equal to its BsiTestcase_ constant. An empty
   * alias still adds " AS " and a leading dot.
   */
  public BsiTestcase_aliased(String alias) {
    final String aliasDefinition = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    final String aliasPrefix = alias != null  ? new StringBuilder(alias).append(".").toString() : "";
    this.ALIAS = alias;
    this.TABLE = new StringBuilder(BsiTestcase_.TABLE).append(aliasDefinition).toString();
    this.businessKey = new StringBuilder(aliasPrefix).append(BsiTestcase_.businessKey).toString();
    this.displayName = new StringBuilder(aliasPrefix).append(BsiTestcase_.displayName).toString();
    this.evtEnd = new StringBuilder(aliasPrefix).append(BsiTestcase_.evtEnd).toString();
    this.key = new StringBuilder(aliasPrefix).append(BsiTestcase_.key).toString();
    this.responsiblePersonKey = new StringBuilder(aliasPrefix).append(BsiTestcase_.responsiblePersonKey).toString();
    this.statusUid = new StringBuilder(aliasPrefix).append(BsiTestcase_.statusUid).toString();
    this.testcycleKey = new StringBuilder(aliasPrefix).append(BsiTestcase_.testcycleKey).toString();
    this.textLob = new StringBuilder(aliasPrefix).append(BsiTestcase_.textLob).toString();
    this.topic = new StringBuilder(aliasPrefix).append(BsiTestcase_.topic).toString();
    this.versionId = new StringBuilder(aliasPrefix).append(BsiTestcase_.versionId).toString();
    this.joinBusiness = new StringBuilder(aliasPrefix).append(BsiTestcase_.joinBusiness).toString();
    this.joinResponsiblePerson = new StringBuilder(aliasPrefix).append(BsiTestcase_.joinResponsiblePerson).toString();
    this.joinTestcaseTickets = new StringBuilder(aliasPrefix).append(BsiTestcase_.joinTestcaseTickets).toString();
    this.joinTestcycle = new StringBuilder(aliasPrefix).append(BsiTestcase_.joinTestcycle).toString();
  }

  /**
   * Returns TABLE, so an instance can be placed directly into a from clause string.
   */
  @Override
  public String toString() {
        return TABLE;
  }
}
