/*
 * Builds alias-qualified copies of the BsiTestcaseTicket_ names for one query alias.
 */
package com.drasavo.crm.server.core.ticket.testcase;

public class BsiTestcaseTicket_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String testcaseKey;
  public final String ticketKey;
  public final String versionId;
  public final String joinTestcase;
  public final String joinTicket;

  public BsiTestcaseTicket_aliased() {
        this(null);
  }

  public BsiTestcaseTicket_aliased(String alias) {
    // With alias "l", TABLE becomes "BsiTestcaseTicket AS l" and testcaseKey becomes
    // "l.testcaseKey". With null, as from the no-argument constructor, every field equals the
    // plain constant. An empty string is not treated like null and gives "BsiTestcaseTicket AS "
    // and ".testcaseKey".
    final String aliasDefinition = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    final String aliasPrefix = alias != null  ? new StringBuilder(alias).append(".").toString() : "";
    this.ALIAS = alias;
    this.TABLE = new StringBuilder(BsiTestcaseTicket_.TABLE).append(aliasDefinition).toString();
    this.compositeKey = new StringBuilder(aliasPrefix).append(BsiTestcaseTicket_.compositeKey).toString();
    this.testcaseKey = new StringBuilder(aliasPrefix).append(BsiTestcaseTicket_.testcaseKey).toString();
    this.ticketKey = new StringBuilder(aliasPrefix).append(BsiTestcaseTicket_.ticketKey).toString();
    this.versionId = new StringBuilder(aliasPrefix).append(BsiTestcaseTicket_.versionId).toString();
    this.joinTestcase = new StringBuilder(aliasPrefix).append(BsiTestcaseTicket_.joinTestcase).toString();
    this.joinTicket = new StringBuilder(aliasPrefix).append(BsiTestcaseTicket_.joinTicket).toString();
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
        return TABLE;
  }
}
