/*
 * Holds string constants for the BsiBadCity entity name and for each of its property names, so
 * queries can refer to them without typing literals. Each value equals the key that the entity
 * passes to getPropertyImpl.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public interface BsiBadCity_ {
  
  /**
   * This is the entity name used in queries, not the physical table name BSI_BAD_CITY.
   */
  public static final String TABLE = "BsiBadCity";
  
  public static final String city = "city";
  
  public static final String cityException = "cityException";
  
  public static final String compositeKey = "compositeKey";
  
  public static final String extNo = "extNo";
  
  public static final String extNoException = "extNoException";
  
  public static final String importCityNrException = "importCityNrException";
  
  public static final String interfacesLoadKey = "interfacesLoadKey";
  
  public static final String interfacesRowKey = "interfacesRowKey";
  
  public static final String state = "state";
  
  public static final String stateException = "stateException";
  
  public static final String zipCode = "zipCode";
  
  public static final String zipCodeException = "zipCodeException";
  
}
