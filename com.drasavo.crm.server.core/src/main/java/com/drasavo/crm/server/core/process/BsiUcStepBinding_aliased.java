/*
 * Builds the table reference and the alias-qualified property names of BsiUcStepBinding for one
 * optional alias, for use in query text. All fields are fixed in the constructor, and toString
 * returns the table reference so the object can stand where the table is expected in a string.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepBinding_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;  
  public final String paramIndex;  
  public final String sortcode;  
  public final String srcParamIndex;  
  public final String srcStepUid;  
  public final String stepUid;  
  public final String versionId;  

  public BsiUcStepBinding_aliased() {
    this(null);
  }

  public BsiUcStepBinding_aliased(String alias) {
    // With alias "b", TABLE becomes "BsiUcStepBinding AS b" and paramIndex becomes "b.paramIndex".
    // A null alias leaves both unqualified, as "BsiUcStepBinding" and "paramIndex".
    String asClause = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    final String aliasedAppend = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    
    ALIAS = alias;
    TABLE = new StringBuilder("BsiUcStepBinding").append(asClause).toString();
    compositeKey = new StringBuilder(aliasedAppend).append(BsiUcStepBinding_.compositeKey).toString();
    paramIndex = new StringBuilder(aliasedAppend).append(BsiUcStepBinding_.paramIndex).toString();
    sortcode = new StringBuilder(aliasedAppend).append(BsiUcStepBinding_.sortcode).toString();
    srcParamIndex = new StringBuilder(aliasedAppend).append(BsiUcStepBinding_.srcParamIndex).toString();
    srcStepUid = new StringBuilder(aliasedAppend).append(BsiUcStepBinding_.srcStepUid).toString();
    stepUid = new StringBuilder(aliasedAppend).append(BsiUcStepBinding_.stepUid).toString();
    versionId = new StringBuilder(aliasedAppend).append(BsiUcStepBinding_.versionId).toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
