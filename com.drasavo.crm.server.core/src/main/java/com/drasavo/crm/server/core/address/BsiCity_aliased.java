/*
 * Builds alias-qualified property names for the BsiCity entity, for use in query strings. With
 * alias "c", each field becomes a path such as "c.zipCode" and TABLE becomes "BsiCity AS c". With
 * a null alias the names stay bare and TABLE is just "BsiCity". All values are fixed in the
 * constructor and never change.
 */
package com.drasavo.crm.server.core.address;

/**
 * Alias-qualified property names of the BsiCity entity.
 **/
public class BsiCity_aliased {

  public final String ALIAS ;
  public final String TABLE ;
  public final String city ;

  public final String countryUid ;

  public final String key ;

  public final String state ;

  public final String versionId ;

  public final String zipCode ;

  public final String joinAddresses ;

  public final String joinUcCountry ;

  public BsiCity_aliased() {
    this(null);
  }

  public BsiCity_aliased(String alias) {
    // Both builders stay empty for a null alias, so every concatenation below produces the
    // unqualified name.
    StringBuilder attributePrefix = new StringBuilder();
    StringBuilder aliasSuffix = new StringBuilder();

    if (alias != null) {
      attributePrefix.append(alias).append(".");
      aliasSuffix.append(" AS ").append(alias);
    }

    ALIAS = alias;
    TABLE = "BsiCity" + aliasSuffix.toString();

    city = attributePrefix.toString() + "city";

    countryUid = attributePrefix.toString() + "countryUid";

    key = attributePrefix.toString() + "key";

    state = attributePrefix.toString() + "state";

    versionId = attributePrefix.toString() + "versionId";

    zipCode = attributePrefix.toString() + "zipCode";

    joinAddresses = attributePrefix.toString() + "joinAddresses";
    joinUcCountry = attributePrefix.toString() + "joinUcCountry";
  }

  /**
   * Returns the FROM-clause form, for example "BsiCity AS c", so an instance can be concatenated
   * straight into a query.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
