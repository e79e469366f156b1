/*
 * Constants for the BsiUcText entity name and its property names, each holding its own name.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcText_ {

  String TABLE = "BsiUcText";

  String compositeKey = "compositeKey";

  String languageUid = "languageUid";

  String text = "text";

  String ucUid = "ucUid";

  String versionId = "versionId";
}
