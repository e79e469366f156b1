/*
 * Prefixes each BsiFolderContent_ name with a table alias. With alias "c", TABLE is
 * "BsiFolderContent AS c" and folderKey is "c.folderKey"; with no alias, every field equals its
 * BsiFolderContent_ constant and ALIAS is null. toString returns TABLE, so an instance can be
 * concatenated straight into a FROM clause.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

public class BsiFolderContent_aliased {

	public final String ALIAS;
	public final String TABLE;

	public final String compositeKey;
	public final String folderKey;
	public final String itemKey;
	public final String itemKey_key0;
	public final String itemKey_typeId;

	public final String versionId;

	public final String joinFolder;

	public BsiFolderContent_aliased() {
		this(null);
	}

	public BsiFolderContent_aliased(String alias) {
		final String tableAlias = alias != null ? " AS " + alias : "";
		final String prefix = alias != null ? alias + "." : "";
		ALIAS = alias;
		TABLE = BsiFolderContent_.TABLE + tableAlias;

		compositeKey = prefix + BsiFolderContent_.compositeKey;
		folderKey = prefix + BsiFolderContent_.folderKey;
		itemKey = prefix + BsiFolderContent_.itemKey;
		itemKey_key0 = prefix + BsiFolderContent_.itemKey_key0;
		itemKey_typeId = prefix + BsiFolderContent_.itemKey_typeId;

		versionId = prefix + BsiFolderContent_.versionId;

		joinFolder = prefix + BsiFolderContent_.joinFolder;
	}

	@Override
	public String toString() {
		return TABLE;
	}

}
