/*
 * Holds the names of BsiUcCountry's properties and joins prefixed by a query alias, for queries
 * that use the country table under a name. The constructor derives every field once: with alias
 * "c", TABLE is "BsiUcCountry AS c" and isoCode is "c.isoCode". With a null alias the names equal
 * those in BsiUcCountry_.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcCountry_aliased {

  public final String ALIAS;
  public final String TABLE;

  /* Aliased properties */
  public final String addressFormat;
  public final String defaultPoBoxGlobalTextKey;
  public final String formattingLocale;
  public final String isoCode;
  public final String key;
  public final String phoneCode;
  public final String versionId;

  /* Aliased joins */
  public final String joinDefaultPoBoxGlobalText;
  public final String joinFromUcCountryNameRules;
  public final String joinToUcCountryNameRules;
  public final String joinUc;
  public final String joinUcCountryPoBoxes;

  /**
   * A null alias leaves the from clause and every property name without a prefix.
   */
  public BsiUcCountry_aliased() {
    this(null);
  }

  public BsiUcCountry_aliased(String alias) {
    // The alias goes after the entity name for the from clause and before each property name with
    // a dot; both parts are empty when the alias is null.
    String aliasInjection = (alias != null ? (" AS " + alias) : "");
    String propertyPrefix = (alias != null ? (alias + ".") : "");

    this.ALIAS = alias;
    this.TABLE = BsiUcCountry_.TABLE + aliasInjection;

    /* Alias properties */
    this.addressFormat = propertyPrefix + BsiUcCountry_.addressFormat;
    this.defaultPoBoxGlobalTextKey = propertyPrefix + BsiUcCountry_.defaultPoBoxGlobalTextKey;
    this.formattingLocale = propertyPrefix + BsiUcCountry_.formattingLocale;
    this.isoCode = propertyPrefix + BsiUcCountry_.isoCode;
    this.key = propertyPrefix + BsiUcCountry_.key;
    this.phoneCode = propertyPrefix + BsiUcCountry_.phoneCode;
    this.versionId = propertyPrefix + BsiUcCountry_.versionId;

    /* Alias joins */
    this.joinDefaultPoBoxGlobalText = propertyPrefix + BsiUcCountry_.joinDefaultPoBoxGlobalText;
    this.joinFromUcCountryNameRules = propertyPrefix + BsiUcCountry_.joinFromUcCountryNameRules;
    this.joinToUcCountryNameRules = propertyPrefix + BsiUcCountry_.joinToUcCountryNameRules;
    this.joinUc = propertyPrefix + BsiUcCountry_.joinUc;
    this.joinUcCountryPoBoxes = propertyPrefix + BsiUcCountry_.joinUcCountryPoBoxes;
  }

  @Override
  public String toString() {
    // toString yields the from-clause text, so the instance can be placed directly into query
    // strings.
    return TABLE;
  }
}
