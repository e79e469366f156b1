/*
 * Builds the optionally aliased table reference and the qualified property names of
 * BsiUcStepConfiguration, and toString yields the table reference.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepConfiguration_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String data;  
  public final String key;  
  public final String legacyValue;  
  public final String versionId;  

  public BsiUcStepConfiguration_aliased() {
    this(null);
  }

  public BsiUcStepConfiguration_aliased(String alias) {
    // With alias "c", TABLE becomes "BsiUcStepConfiguration AS c" and key becomes "c.key". With
    // null, neither gets a prefix.
    String asClause = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    final String aliasedAppend = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    
    // ALIAS keeps the raw alias and stays null after the no-argument constructor.
    ALIAS = alias;
    TABLE = new StringBuilder("BsiUcStepConfiguration").append(asClause).toString();
    data = new StringBuilder(aliasedAppend).append(BsiUcStepConfiguration_.data).toString();
    key = new StringBuilder(aliasedAppend).append(BsiUcStepConfiguration_.key).toString();
    legacyValue = new StringBuilder(aliasedAppend).append(BsiUcStepConfiguration_.legacyValue).toString();
    versionId = new StringBuilder(aliasedAppend).append(BsiUcStepConfiguration_.versionId).toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
