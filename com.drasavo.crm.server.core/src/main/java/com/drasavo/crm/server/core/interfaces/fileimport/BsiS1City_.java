/*
 * Query names for BsiS1City; interfacesLoadKey and interfacesRowKey name the read-only views of
 * the two parts of compositeKey.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public interface BsiS1City_ {
  public static final String TABLE="BsiS1City";

  public static final String city="city";

  public static final String compositeKey="compositeKey";

  public static final String extNo="extNo";

  public static final String interfacesLoadKey="interfacesLoadKey";

  public static final String interfacesRowKey="interfacesRowKey";

  public static final String state="state";

  public static final String zipCode="zipCode";
}
