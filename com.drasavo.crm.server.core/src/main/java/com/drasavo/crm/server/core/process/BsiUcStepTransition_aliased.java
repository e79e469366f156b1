/*
 * Builds query-ready names for the step transition entity under an optional alias, with every
 * field computed once in the constructor from BsiUcStepTransition_. Because toString returns
 * TABLE, an instance can be concatenated straight into a query.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepTransition_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String defaultTransition;
  public final String key;
  public final String transitionValue;
  public final String versionId;

  public BsiUcStepTransition_aliased() {
    this(null);
  }

  public BsiUcStepTransition_aliased(String alias) {
    // With alias "t", TABLE becomes "BsiUcStepTransition AS t" and key becomes "t.key"; with null,
    // both stay as the bare constants.
    String aliasPart = alias == null ? "" : " AS " + alias;
    String prefix = alias == null ? "" : alias + ".";
    ALIAS = alias;
    TABLE = BsiUcStepTransition_.TABLE + aliasPart;
    defaultTransition = prefix + BsiUcStepTransition_.defaultTransition;
    key = prefix + BsiUcStepTransition_.key;
    transitionValue = prefix + BsiUcStepTransition_.transitionValue;
    versionId = prefix + BsiUcStepTransition_.versionId;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
