/*
 * Gives the table reference and property names of BsiUcCountryPoBox for query strings, optionally
 * prefixed by an alias, including the two join properties; toString returns the table reference.
 */
package com.drasavo.crm.server.core.address;

/**
 * Alias for table BsiUcCountryPoBox
 * @see BsiUcCountryPoBox
 */
public class BsiUcCountryPoBox_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String countryUid;
  public final String poBoxGlobalTextKey;
  public final String versionId;
  public final String joinPoBoxGlobalText;
  public final String joinUcCountry;

  public BsiUcCountryPoBox_aliased() {
    this((String) null);
  }

  public BsiUcCountryPoBox_aliased(String alias) {
    // With alias "p", TABLE is "BsiUcCountryPoBox AS p" and countryUid is "p.countryUid"; the
    // no-argument constructor passes null, which yields the same unqualified names as
    // BsiUcCountryPoBox_.
    String tableAlias = alias != null  ? " AS " + alias : "";
    String attributesPrefix = alias != null  ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = "BsiUcCountryPoBox" + tableAlias;
    this.compositeKey = attributesPrefix + "compositeKey";
    this.countryUid = attributesPrefix + "countryUid";
    this.poBoxGlobalTextKey = attributesPrefix + "poBoxGlobalTextKey";
    this.versionId = attributesPrefix + "versionId";
    this.joinPoBoxGlobalText = attributesPrefix + "joinPoBoxGlobalText";
    this.joinUcCountry = attributesPrefix + "joinUcCountry";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
