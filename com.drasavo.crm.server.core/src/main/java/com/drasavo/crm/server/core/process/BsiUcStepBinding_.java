/*
 * Holds the entity name and every property name of BsiUcStepBinding as string constants, so
 * queries and property lookups can use them without repeating literals.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStepBinding_ {

  public static final String TABLE = "BsiUcStepBinding";
  
  public static final String compositeKey = "compositeKey";
  public static final String paramIndex = "paramIndex";
  public static final String sortcode = "sortcode";
  public static final String srcParamIndex = "srcParamIndex";
  public static final String srcStepUid = "srcStepUid";
  public static final String stepUid = "stepUid";
  public static final String versionId = "versionId";
  
}
