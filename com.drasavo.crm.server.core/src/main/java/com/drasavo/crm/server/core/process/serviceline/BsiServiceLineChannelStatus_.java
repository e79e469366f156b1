/*
 * Gives the entity name and each property name of BsiServiceLineChannelStatus as string constants,
 * so queries such as find can name columns without literal strings. The values must equal the slot
 * names used by the entity's getters and setters. If a property is renamed there and not here, a
 * query still compiles but names a property that no longer exists.
 */
package com.drasavo.crm.server.core.process.serviceline;

/**
 * The corresponding meta class to the JPA entity class
 * {@link com.drasavo.crm.server.core.process.serviceline.BsiServiceLineChannelStatus}
 */
public interface BsiServiceLineChannelStatus_ {

  /**
   * The entity's class name, not the SQL table name BSI_SERVICE_LINE_CHAN_STATUS; find passes it
   * to the from clause.
   */
  public static final String TABLE = "BsiServiceLineChannelStatus";

  public static final String autoAssigned = "autoAssigned";
  public static final String channelUid = "channelUid";
  public static final String compositeKey = "compositeKey";
  public static final String reactionTime = "reactionTime";
  public static final String responsibleTeamRoleUid = "responsibleTeamRoleUid";
  public static final String responsibleTeamUid = "responsibleTeamUid";
  public static final String responsibleUid = "responsibleUid";
  public static final String serviceLineKey = "serviceLineKey";
  public static final String statusUid = "statusUid";
  public static final String timeUnitUid = "timeUnitUid";
  public static final String versionId = "versionId";

  /**
   * Names the private many-to-one join to the service line, so queries can follow it.
   */
  public static final String joinServiceLine = "joinServiceLine";
}
