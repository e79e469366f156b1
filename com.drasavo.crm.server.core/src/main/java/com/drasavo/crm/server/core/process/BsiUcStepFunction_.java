/*
 * Lists the entity name and the property names of BsiUcStepFunction, including both composite key
 * parts, as string constants.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStepFunction_ {

  public static final String TABLE = "BsiUcStepFunction";
  
  public static final String compositeKey = "compositeKey";
  public static final String functionUid = "functionUid";
  public static final String stepUid = "stepUid";
  public static final String versionId = "versionId";
  
}
