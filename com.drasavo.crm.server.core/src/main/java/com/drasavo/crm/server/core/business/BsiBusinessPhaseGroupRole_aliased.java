/*
 * Holds the names from BsiBusinessPhaseGroupRole_, each optionally prefixed with a query alias.
 */
package com.drasavo.crm.server.core.business;

public class BsiBusinessPhaseGroupRole_aliased {

  public final String TABLE;
  public final String ALIAS;

  public final String compositeKey;
  public final String groupKey;
  public final String roleUid;
  public final String versionId;

  public BsiBusinessPhaseGroupRole_aliased() {
    this(null);
  }

  /**
   * With aliasPostfix "r", TABLE becomes "BsiBusinessPhaseGroupRole AS r" and groupKey becomes
   * "r.groupKey"; with null, both keep the bare names and ALIAS stays null.
   */
  public BsiBusinessPhaseGroupRole_aliased(String aliasPostfix) {
    String p1 = (aliasPostfix != null ? " AS " + aliasPostfix : "");
    String p2 = (aliasPostfix != null ? aliasPostfix + "." : "");

    this.ALIAS = aliasPostfix; //may be null
    this.TABLE = BsiBusinessPhaseGroupRole_.TABLE + p1;

    this.compositeKey = p2 + BsiBusinessPhaseGroupRole_.compositeKey;
    this.groupKey = p2 + BsiBusinessPhaseGroupRole_.groupKey;
    this.roleUid = p2 + BsiBusinessPhaseGroupRole_.roleUid;
    this.versionId = p2 + BsiBusinessPhaseGroupRole_.versionId;
  }

  /**
   * Returns TABLE so an instance can be concatenated straight into query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
