/*
 * Lists the entity name and the property names of BsiUcStepConfiguration as string constants for
 * building queries.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStepConfiguration_ {

  public static final String TABLE = "BsiUcStepConfiguration";

  public static final String data = "data";
  public static final String key = "key";
  public static final String legacyValue = "legacyValue";
  public static final String versionId = "versionId";

}
