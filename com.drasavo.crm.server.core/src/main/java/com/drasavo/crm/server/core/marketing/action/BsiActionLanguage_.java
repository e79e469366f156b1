/*
 * Property-name constants for the per-language content entity, with TABLE as its entity name.
 * Queries such as find use these names in their conditions, for example actionKey and languageUid.
 */
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionLanguage_ {
  public static final String TABLE = "BsiActionLanguage";

  public static final String actionKey = "actionKey";
  /**
   * compositeKey is listed alongside actionKey and languageUid, which the entity derives from it.
   */
  public static final String compositeKey = "compositeKey";
  public static final String contentDoc = "contentDoc";
  public static final String contentHtml = "contentHtml";
  public static final String defaultLanguage = "defaultLanguage";
  public static final String languageUid = "languageUid";
  public static final String subject = "subject";
  public static final String versionId = "versionId";
  public static final String joinAction = "joinAction";
}
