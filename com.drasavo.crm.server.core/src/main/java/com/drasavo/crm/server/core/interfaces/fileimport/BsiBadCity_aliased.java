/*
 * Gives the BsiBadCity names from BsiBadCity_ for one query alias: each property is prefixed with
 * the alias, and the entity name is followed by the alias. Because each instance carries its own
 * alias, two instances let the same entity appear twice in one query. The toString method returns
 * the table expression, so an instance can be joined straight into query text.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public class BsiBadCity_aliased {
  
  public final String ALIAS;
  
  public final String TABLE;
  
  public final String city;
  
  public final String cityException;
  
  public final String compositeKey;
  
  public final String extNo;
  
  public final String extNoException;
  
  public final String importCityNrException;
  
  public final String interfacesLoadKey;
  
  public final String interfacesRowKey;
  
  public final String state;
  
  public final String stateException;
  
  public final String zipCode;
  
  public final String zipCodeException;
  
  public BsiBadCity_aliased() {
    // Without an alias, TABLE is just BsiBadCity and the properties have no prefix, for example
    // city.
    this(null);
  }
  
  public BsiBadCity_aliased(String alias) {
    // With alias B, TABLE becomes "BsiBadCity AS B" and city becomes "B.city"; a null alias gives
    // the bare names.
    String tablePostfix = (alias!=null?(" AS "+alias):"");
    String attributePrefix = (alias!=null?(alias + "."):"");
    this.ALIAS = alias;
    this.TABLE = "BsiBadCity" + tablePostfix;
    this.city = attributePrefix + "city";
    this.cityException = attributePrefix + "cityException";
    this.compositeKey = attributePrefix + "compositeKey";
    this.extNo = attributePrefix + "extNo";
    this.extNoException = attributePrefix + "extNoException";
    this.importCityNrException = attributePrefix + "importCityNrException";
    this.interfacesLoadKey = attributePrefix + "interfacesLoadKey";
    this.interfacesRowKey = attributePrefix + "interfacesRowKey";
    this.state = attributePrefix + "state";
    this.stateException = attributePrefix + "stateException";
    this.zipCode = attributePrefix + "zipCode";
    this.zipCodeException = attributePrefix + "zipCodeException";
  }
  
  @Override
  public String toString() {
    return this.TABLE;
  }
  
}
