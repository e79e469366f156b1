/*
 * Holds the entity name and the property names of BsiUcCountryPoBox as string constants, each
 * equal to its own identifier, so queries can refer to them without literal strings.
 */
package com.drasavo.crm.server.core.address;

/**
 * Interface for named properties of entity BsiUcCountryPoBox
 * @see BsiUcCountryPoBox
 */
public interface BsiUcCountryPoBox_ {

  public static final String TABLE = "BsiUcCountryPoBox";
  public static final String compositeKey = "compositeKey";
  public static final String countryUid = "countryUid";
  public static final String poBoxGlobalTextKey = "poBoxGlobalTextKey";
  public static final String versionId = "versionId";
  public static final String joinPoBoxGlobalText = "joinPoBoxGlobalText";
  public static final String joinUcCountry = "joinUcCountry";
}
