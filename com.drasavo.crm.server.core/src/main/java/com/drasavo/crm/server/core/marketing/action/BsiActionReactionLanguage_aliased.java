/*
 * Builds alias-qualified versions of the BsiActionReactionLanguage_ names for one query alias.
 * Every field is fixed in the constructor, and toString returns TABLE, so an instance can go
 * straight into a FROM clause while its fields serve as qualified property references.
 */
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionReactionLanguage_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String actionKey;

  public final String compositeKey;

  public final String contentDoc;

  public final String contentHtml;

  public final String defaultLanguage;

  public final String languageUid;

  public final String linkUrl;

  public final String reactionAttributeUid;

  public final String subject;

  public final String versionId;

  public final String joinAction;

  public BsiActionReactionLanguage_aliased() {
    this(null);
  }

  /**
   * With alias a, TABLE becomes "BsiActionReactionLanguage AS a" and actionKey becomes
   * "a.actionKey". With null, ALIAS stays null and every name is left unqualified.
   */
  public BsiActionReactionLanguage_aliased(String alias) {
    String ttnm = alias != null ? " AS " + alias : "";
    String tn = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiActionReactionLanguage_.TABLE + ttnm;
    actionKey = tn + BsiActionReactionLanguage_.actionKey;
    compositeKey = tn + BsiActionReactionLanguage_.compositeKey;
    contentDoc = tn + BsiActionReactionLanguage_.contentDoc;
    contentHtml = tn + BsiActionReactionLanguage_.contentHtml;
    defaultLanguage = tn + BsiActionReactionLanguage_.defaultLanguage;
    languageUid = tn + BsiActionReactionLanguage_.languageUid;
    linkUrl = tn + BsiActionReactionLanguage_.linkUrl;
    reactionAttributeUid = tn + BsiActionReactionLanguage_.reactionAttributeUid;
    subject = tn + BsiActionReactionLanguage_.subject;
    versionId = tn + BsiActionReactionLanguage_.versionId;
    joinAction = tn + BsiActionReactionLanguage_.joinAction;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
