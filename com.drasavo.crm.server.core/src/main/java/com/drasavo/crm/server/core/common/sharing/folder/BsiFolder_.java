/*
 * Names the BsiFolder entity and its properties, including the private join relations, as string
 * constants for query text; each value must match a property name used in BsiFolder.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

public interface BsiFolder_ {

	String TABLE = "BsiFolder";

	String itemKeyDescriptor = "itemKeyDescriptor";
	String key = "key";
	String name = "name";
	String parentFolderKey = "parentFolderKey";
	String userKey = "userKey";
	String versionId = "versionId";

	String joinChildFolders = "joinChildFolders";
	String joinFolderContents = "joinFolderContents";
	String joinParentFolder = "joinParentFolder";
	String joinPerson = "joinPerson";
	String joinUser = "joinUser";

}
