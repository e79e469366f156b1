/*
 * Names the properties of BsiServiceLineRouting, including the role and team values that sit
 * outside the key, for accessors and query conditions; TABLE is the entity name.
 */
package com.drasavo.crm.server.core.process.serviceline;

public interface BsiServiceLineRouting_ {
  public static final String TABLE = "BsiServiceLineRouting";
  public static final String channelUid = "channelUid";
  public static final String compositeKey = "compositeKey";
  public static final String roleUid = "roleUid";
  public static final String routingInfo = "routingInfo";
  public static final String serviceLineKey = "serviceLineKey";
  public static final String teamUid = "teamUid";
  public static final String versionId = "versionId";
  public static final String joinServiceLine = "joinServiceLine";
}
