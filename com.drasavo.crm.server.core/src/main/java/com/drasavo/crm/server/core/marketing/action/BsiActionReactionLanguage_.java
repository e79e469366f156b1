/*
 * Holds the entity name and each mapped property name of BsiActionReactionLanguage as string
 * constants, including joinAction, for building query text.
 */
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionReactionLanguage_ {

  String TABLE = "BsiActionReactionLanguage";

  String actionKey = "actionKey";

  String compositeKey = "compositeKey";

  String contentDoc = "contentDoc";

  String contentHtml = "contentHtml";

  String defaultLanguage = "defaultLanguage";

  String languageUid = "languageUid";

  String linkUrl = "linkUrl";

  String reactionAttributeUid = "reactionAttributeUid";

  String subject = "subject";

  String versionId = "versionId";

  String joinAction = "joinAction";
}
