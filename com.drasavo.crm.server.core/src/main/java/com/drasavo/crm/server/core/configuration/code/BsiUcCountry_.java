/*
 * Lists the entity name of BsiUcCountry and the names of its properties and joins as string
 * constants; the entity uses them as keys into its property store and the aliased class prefixes
 * them.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcCountry_ {

  String TABLE = "BsiUcCountry";
  String addressFormat = "addressFormat";
  String defaultPoBoxGlobalTextKey = "defaultPoBoxGlobalTextKey";
  String formattingLocale = "formattingLocale";
  String isoCode = "isoCode";
  String key = "key";
  String phoneCode = "phoneCode";
  String versionId = "versionId";

  String joinDefaultPoBoxGlobalText = "joinDefaultPoBoxGlobalText";
  String joinFromUcCountryNameRules = "joinFromUcCountryNameRules";
  String joinToUcCountryNameRules = "joinToUcCountryNameRules";
  String joinUc = "joinUc";
  String joinUcCountryPoBoxes = "joinUcCountryPoBoxes";
}
