/*
 * Property-name constants for BsiUcReaction, used as property-store keys and query column names;
 * TABLE is the entity name.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiUcReaction_ {

  String TABLE = "BsiUcReaction";

  String actionKey = "actionKey";

  String attributeMappingKey = "attributeMappingKey";

  String groupUid = "groupUid";

  String key = "key";

  String versionId = "versionId";

  String joinAction = "joinAction";

  String joinUc = "joinUc";

}
