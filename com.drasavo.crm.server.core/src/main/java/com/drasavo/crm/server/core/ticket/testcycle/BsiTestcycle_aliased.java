/*
 * Builds query-ready names for the test-cycle entity, optionally qualified by an alias. The
 * constructor fills every field once, so each instance is fixed to a single alias.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

public class BsiTestcycle_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String businessKey;

  public final String displayName;

  public final String evtEnd;

  public final String evtStart;

  public final String key;

  public final String versionId;

  public final String joinBusiness;

  public final String joinTestcases;

  public BsiTestcycle_aliased() {
    this(null);
  }

  public BsiTestcycle_aliased(String alias) {
    // With alias "ptc", TABLE becomes "BsiTestcycle AS ptc" and businessKey becomes
    // "ptc.businessKey"; with a null alias both prefixes are empty and the names stay unqualified.
    final String alTABLE = (alias != null) ? " AS " + alias : "";
    final String attPrefix = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiTestcycle_.TABLE + alTABLE;

    businessKey = attPrefix + BsiTestcycle_.businessKey;
    displayName = attPrefix + BsiTestcycle_.displayName;
    evtEnd = attPrefix + BsiTestcycle_.evtEnd;
    evtStart = attPrefix + BsiTestcycle_.evtStart;
    key = attPrefix + BsiTestcycle_.key;
    versionId = attPrefix + BsiTestcycle_.versionId;
    joinBusiness = attPrefix + BsiTestcycle_.joinBusiness;
    joinTestcases = attPrefix + BsiTestcycle_.joinTestcases;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
