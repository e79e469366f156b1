/*
 * Builds the optionally aliased table reference and the qualified property names of
 * BsiUcStepDecision, and toString yields the table reference.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepDecision_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String data;  
  public final String decisionTypeKey;  
  public final String key;  
  public final String versionId;  

  public BsiUcStepDecision_aliased() {
    this(null);
  }

  public BsiUcStepDecision_aliased(String alias) {
    // Alias "d" gives TABLE "BsiUcStepDecision AS d" and decisionTypeKey "d.decisionTypeKey". A
    // null alias keeps the plain names.
    String asClause = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    final String aliasedAppend = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    
    ALIAS = alias;
    TABLE = new StringBuilder("BsiUcStepDecision").append(asClause).toString();
    data = new StringBuilder(aliasedAppend).append(BsiUcStepDecision_.data).toString();
    decisionTypeKey = new StringBuilder(aliasedAppend).append(BsiUcStepDecision_.decisionTypeKey).toString();
    key = new StringBuilder(aliasedAppend).append(BsiUcStepDecision_.key).toString();
    versionId = new StringBuilder(aliasedAppend).append(BsiUcStepDecision_.versionId).toString();
  }

  @Override
  public String toString() {
    // Returning TABLE lets the object be concatenated directly into query text as the table
    // reference.
    return TABLE;
  }

}
