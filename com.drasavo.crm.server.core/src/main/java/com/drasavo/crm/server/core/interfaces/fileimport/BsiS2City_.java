/*
 * Unaliased table and property names for BsiS2City. BsiS2City passes them as keys to
 * getPropertyImpl and setPropertyImpl, so each must match the property it names.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public interface BsiS2City_ {

  public final String TABLE = "BsiS2City";
  public final String city = "city";
  public final String compositeKey = "compositeKey";
  public final String extNo = "extNo";
  public final String importCityNr = "importCityNr";
  public final String interfacesLoadKey = "interfacesLoadKey";
  public final String interfacesRowKey = "interfacesRowKey";
  public final String state = "state";
  public final String zipCode = "zipCode";
}
