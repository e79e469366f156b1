/*
 * Constants for the BsiUcTemplateTemplate entity name and its property names, each holding its own
 * name as text, for use in queries.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcTemplateTemplate_ {

  String TABLE = "BsiUcTemplateTemplate";

  String compositeKey = "compositeKey";

  String defaultSelection = "defaultSelection";

  String refTemplateUid = "refTemplateUid";

  String templateUid = "templateUid";

  String versionId = "versionId";
}
