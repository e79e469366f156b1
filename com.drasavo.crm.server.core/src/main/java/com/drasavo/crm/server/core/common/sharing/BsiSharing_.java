/*
 * Holds the entity name and property path strings of BsiSharing; dotted paths such as itemKey.key0
 * reach one part of a composite key.
 */
package com.drasavo.crm.server.core.common.sharing;

public interface BsiSharing_ {

 String TABLE = "BsiSharing";

 String evtCreate = "evtCreate";
 String itemKey = "itemKey";
 String itemKey_key0 = "itemKey.key0";
 String itemKey_typeId = "itemKey.typeId";
 String key = "key";
 String recipientKey = "recipientKey";
 String recipientKey_key0 = "recipientKey.key0";
 String recipientKey_typeId = "recipientKey.typeId";
 String versionId = "versionId";

}
