/*
 * Builds the table and attribute names of BsiS1City for query text, optionally qualified by an
 * alias. With alias "c", TABLE is "BsiS1City AS c" and city is "c.city"; with a null alias all
 * names stay bare.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public class BsiS1City_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String city;
  public final String compositeKey;
  public final String extNo;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String state;
  public final String zipCode;

  public BsiS1City_aliased() {
    this(null);
  }

  public BsiS1City_aliased(final String alias) {
    // An empty-string alias is not null, so it yields "BsiS1City AS " and attribute names that
    // begin with a dot.
    final String db_TableAlias = (alias != null) ? " AS " + alias : "";
    final String db_AttributeAlias = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = "BsiS1City" + db_TableAlias;

    city = db_AttributeAlias + "city";
    compositeKey = db_AttributeAlias + "compositeKey";
    extNo = db_AttributeAlias + "extNo";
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
