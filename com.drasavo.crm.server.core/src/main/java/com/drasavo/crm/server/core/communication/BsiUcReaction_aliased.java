/*
 * Alias-qualified copies of the BsiUcReaction_ names, used when a query refers to reactions under
 * an alias.
 */
package com.drasavo.crm.server.core.communication;

public class BsiUcReaction_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String actionKey;

  public final String attributeMappingKey;

  public final String groupUid;

  public final String key;

  public final String versionId;

  public final String joinAction;

  public final String joinUc;

  public BsiUcReaction_aliased() {
    this(null);
  }

  public BsiUcReaction_aliased(String alias) {
    // For alias "r", TABLE is "BsiUcReaction AS r" and groupUid is "r.groupUid". A null alias
    // yields the plain BsiUcReaction_ names.
    String tableSuffix = (null != alias ? (" AS " + alias) : "");
    String attributePrefix = (null != alias ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = BsiUcReaction_.TABLE + tableSuffix;
    actionKey = attributePrefix + BsiUcReaction_.actionKey;
    attributeMappingKey = attributePrefix + BsiUcReaction_.attributeMappingKey;
    groupUid = attributePrefix + BsiUcReaction_.groupUid;
    key = attributePrefix + BsiUcReaction_.key;
    versionId = attributePrefix + BsiUcReaction_.versionId;
    joinAction = attributePrefix + BsiUcReaction_.joinAction;
    joinUc = attributePrefix + BsiUcReaction_.joinUc;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
