/*
 * Builds the entity name and the property names of BsiActionAddressing_ with an optional query
 * alias, so several aliased copies can be used in one query.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

public class BsiActionAddressing_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String actionKey;
  public final String defaultAddress;
  public final String interestAddress;
  public final String key;
  public final String noUsage;
  public final String sortcode;
  public final String targetGroupTypeUid;
  public final String usageUid;
  public final String versionId;
  public final String joinAction;

  public BsiActionAddressing_aliased() {
    this(null);
  }

  /**
   * For alias "a", TABLE becomes "BsiActionAddressing AS a" and actionKey becomes "a.actionKey".
   * With null, which the no-argument constructor passes, every field equals its plain constant and
   * ALIAS stays null.
   */
  public BsiActionAddressing_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS "+alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiActionAddressing_.TABLE + tableSuffix;
    actionKey = attributePrefix + BsiActionAddressing_.actionKey;
    defaultAddress = attributePrefix + BsiActionAddressing_.defaultAddress;
    interestAddress = attributePrefix + BsiActionAddressing_.interestAddress;
    key = attributePrefix + BsiActionAddressing_.key;
    noUsage = attributePrefix + BsiActionAddressing_.noUsage;
    sortcode = attributePrefix + BsiActionAddressing_.sortcode;
    targetGroupTypeUid = attributePrefix + BsiActionAddressing_.targetGroupTypeUid;
    usageUid = attributePrefix + BsiActionAddressing_.usageUid;
    versionId = attributePrefix + BsiActionAddressing_.versionId;
    joinAction = attributePrefix + BsiActionAddressing_.joinAction;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
