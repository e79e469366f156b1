/*
 * Same naming helper as for BsiS1City, here for BsiS2City with the extra importCityNr attribute.
 * For alias "s2" it yields TABLE "BsiS2City AS s2" and importCityNr "s2.importCityNr". toString
 * returns TABLE, so an instance can be concatenated straight into query text.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public class BsiS2City_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String city;
  public final String compositeKey;
  public final String extNo;
  public final String importCityNr;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String state;
  public final String zipCode;

  public BsiS2City_aliased() {
    this(null);
  }

  public BsiS2City_aliased(final String alias) {
    final String db_TableAlias = (alias != null) ? " AS " + alias : "";
    // The dot is added here, so callers pass the alias without one; a null alias leaves every
    // attribute unqualified.
    final String db_AttributeAlias = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = "BsiS2City" + db_TableAlias;

    city = db_AttributeAlias + "city";
    compositeKey = db_AttributeAlias + "compositeKey";
    extNo = db_AttributeAlias + "extNo";
    importCityNr = db_AttributeAlias + "importCityNr";
    interfacesLoadKey = db_AttributeAlias + "interfacesLoadKey";
    interfacesRowKey = db_AttributeAlias + "interfacesRowKey";
    state = db_AttributeAlias + "state";
    zipCode = db_AttributeAlias + "zipCode";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
