/*
 * Holds the entity name and property names of BsiUcCompanyPersonRole as constants for building
 * queries.
 */
package com.drasavo.crm.server.core.company.person;

public interface BsiUcCompanyPersonRole_ {

  public static final String TABLE = "BsiUcCompanyPersonRole";

  public static final String key = "key";

  public static final String useForDisplayName = "useForDisplayName";

  public static final String versionId = "versionId";

  public static final String joinUc = "joinUc";

}
