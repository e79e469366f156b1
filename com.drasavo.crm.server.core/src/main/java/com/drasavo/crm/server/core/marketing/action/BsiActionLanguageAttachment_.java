/*
 * Property-name constants for the attachment entity, with TABLE as its entity name, for building
 * QL query strings without literal names.
 */
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionLanguageAttachment_ {
  public static final String TABLE = "BsiActionLanguageAttachment";

  public static final String actionKey = "actionKey";
  public static final String content = "content";
  public static final String key = "key";
  public static final String languageUid = "languageUid";
  public static final String name = "name";
  public static final String versionId = "versionId";
  public static final String joinAction = "joinAction";
}
