/*
 * Names the entity and its properties and joins as string constants, used as property-store keys
 * by BsiUcCountryNameRule and in its queries.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcCountryNameRule_ {

  String TABLE = "BsiUcCountryNameRule";
  String compositeKey = "compositeKey";
  String fromCountryUid = "fromCountryUid";
  String name = "name";
  String toCountryUid = "toCountryUid";
  String versionId = "versionId";

  String joinFromUcCountry = "joinFromUcCountry";
  String joinToUcCountry = "joinToUcCountry";
}
