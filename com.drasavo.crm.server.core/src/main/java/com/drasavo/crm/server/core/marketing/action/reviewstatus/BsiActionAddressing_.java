/*
 * Holds the entity name and each property name of BsiActionAddressing as string constants for
 * building query text; joinAction names the association declared by the private join getter.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

public interface BsiActionAddressing_ {

  public static final String TABLE = "BsiActionAddressing";
  public static final String actionKey = "actionKey";
  public static final String defaultAddress = "defaultAddress";
  public static final String interestAddress = "interestAddress";
  public static final String key = "key";
  public static final String noUsage = "noUsage";
  public static final String sortcode = "sortcode";
  public static final String targetGroupTypeUid = "targetGroupTypeUid";
  public static final String usageUid = "usageUid";
  public static final String versionId = "versionId";
  public static final String joinAction = "joinAction";

}
