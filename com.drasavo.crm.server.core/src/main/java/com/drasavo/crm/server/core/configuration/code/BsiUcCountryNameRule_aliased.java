/*
 * Builds the property and join names of BsiUcCountryNameRule for one query alias, so a query using
 * the table more than once can tell the copies apart. With alias "r", TABLE becomes
 * "BsiUcCountryNameRule AS r" and fromCountryUid becomes "r.fromCountryUid"; with no alias every
 * name stays bare.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcCountryNameRule_aliased {

  public final String ALIAS;
  public final String TABLE;

  /* Aliased properties */
  public final String compositeKey;
  public final String fromCountryUid;
  public final String name;
  public final String toCountryUid;
  public final String versionId;

  /* Aliased joins */
  public final String joinFromUcCountry;
  public final String joinToUcCountry;

  /**
   * No alias, so every field equals the matching constant of BsiUcCountryNameRule_.
   */
  public BsiUcCountryNameRule_aliased() {
    this(null);
  }

  public BsiUcCountryNameRule_aliased(String alias) {
    String aliasInjection = (alias != null ? (" AS " + alias) : "");
    String propertyPrefix = (alias != null ? (alias + ".") : "");

    this.ALIAS = alias;
    this.TABLE = BsiUcCountryNameRule_.TABLE + aliasInjection;

    /* Alias properties */
    this.compositeKey = propertyPrefix + BsiUcCountryNameRule_.compositeKey;
    this.fromCountryUid = propertyPrefix + BsiUcCountryNameRule_.fromCountryUid;
    this.name = propertyPrefix + BsiUcCountryNameRule_.name;
    this.toCountryUid = propertyPrefix + BsiUcCountryNameRule_.toCountryUid;
    this.versionId = propertyPrefix + BsiUcCountryNameRule_.versionId;

    /* Alias joins */
    this.joinFromUcCountry = propertyPrefix + BsiUcCountryNameRule_.joinFromUcCountry;
    this.joinToUcCountry = propertyPrefix + BsiUcCountryNameRule_.joinToUcCountry;
  }

  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated straight into a from clause.
    return TABLE;
  }
}
