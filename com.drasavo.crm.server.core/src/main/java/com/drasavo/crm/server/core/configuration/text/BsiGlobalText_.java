/*
 * Holds the entity and attribute name constants that BsiGlobalText uses as property keys and that
 * query code builds column references from.
 */
package com.drasavo.crm.server.core.configuration.text;

/**
 * Attribute names of {@link BsiGlobalText} for queries.
 */
public interface BsiGlobalText_ {

  String TABLE = "BsiGlobalText";

  String key = "key";
  String globalKey = "globalKey";
  String languageUid = "languageUid";
  String text = "text";
  String typeUid = "typeUid";
  String versionId = "versionId";

  String joinUcLanguage = "joinUcLanguage";
  String joinUcType = "joinUcType";
}
