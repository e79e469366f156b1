/*
 * Property name constants for BsiUcAddressUsage, used by its finder annotation and find query;
 * TABLE is the entity name used in from clauses.
 */
package com.drasavo.crm.server.core.address;

public interface BsiUcAddressUsage_ {

  String TABLE = "BsiUcAddressUsage";
  public static final String channelUid = "channelUid";
  public static final String compositeKey = "compositeKey";
  public static final String itemKeyDescriptor = "itemKeyDescriptor";
  public static final String usageUid = "usageUid";
  public static final String versionId = "versionId";
}
