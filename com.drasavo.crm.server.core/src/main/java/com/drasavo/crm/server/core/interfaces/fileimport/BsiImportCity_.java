/*
 * Query names for the BsiImportCity entity and its five properties, matching the strings that
 * entity passes to getPropertyImpl.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public interface BsiImportCity_ {
  public static final String TABLE="BsiImportCity";

  public static final String city="city";

  public static final String key="key";

  public static final String state="state";

  public static final String versionId="versionId";

  public static final String zipCode="zipCode";
}
