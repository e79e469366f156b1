/*
 * Lists the entity name and the property names of BsiUcStepDecision as string constants for
 * building queries.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStepDecision_ {

  public static final String TABLE = "BsiUcStepDecision";

  public static final String data = "data";
  public static final String decisionTypeKey = "decisionTypeKey";
  public static final String key = "key";
  public static final String versionId = "versionId";

}
