/*
 * Holds the BsiFolderContent entity name and property paths as string constants for query text,
 * addressing the item key parts as itemKey.typeId and itemKey.key0.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

public interface BsiFolderContent_ {

	String TABLE = "BsiFolderContent";

	String compositeKey = "compositeKey";
	String folderKey = "folderKey";
	String itemKey = "itemKey";
	String itemKey_key0 = "itemKey.key0";
	String itemKey_typeId = "itemKey.typeId";

	String versionId = "versionId";

	String joinFolder = "joinFolder";
}
