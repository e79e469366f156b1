/*
 * Constants for the BsiUcUc entity name and its property names, each holding its own name.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcUc_ {

  String TABLE = "BsiUcUc";

  String attributeMappingKey = "attributeMappingKey";

  String compositeKey = "compositeKey";

  String text = "text";

  String uc1Uid = "uc1Uid";

  String uc2Uid = "uc2Uid";

  String versionId = "versionId";
}
