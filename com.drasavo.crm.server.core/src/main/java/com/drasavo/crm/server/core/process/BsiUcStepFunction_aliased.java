/*
 * Builds the optionally aliased table reference and the qualified property names of
 * BsiUcStepFunction, and toString yields the table reference.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStepFunction_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;  
  public final String functionUid;  
  public final String stepUid;  
  public final String versionId;  

  public BsiUcStepFunction_aliased() {
    this(null);
  }

  public BsiUcStepFunction_aliased(String alias) {
    // With alias "f", TABLE becomes "BsiUcStepFunction AS f" and functionUid becomes
    // "f.functionUid". A null alias gives the bare names.
    String asClause = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    // The dot is part of the prefix, so an unaliased name gets no leading dot.
    final String aliasedAppend = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    
    ALIAS = alias;
    TABLE = new StringBuilder("BsiUcStepFunction").append(asClause).toString();
    compositeKey = new StringBuilder(aliasedAppend).append(BsiUcStepFunction_.compositeKey).toString();
    functionUid = new StringBuilder(aliasedAppend).append(BsiUcStepFunction_.functionUid).toString();
    stepUid = new StringBuilder(aliasedAppend).append(BsiUcStepFunction_.stepUid).toString();
    versionId = new StringBuilder(aliasedAppend).append(BsiUcStepFunction_.versionId).toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
