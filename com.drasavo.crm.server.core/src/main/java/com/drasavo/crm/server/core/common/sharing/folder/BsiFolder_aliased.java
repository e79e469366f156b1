/*
 * Builds alias-qualified copies of the BsiFolder_ names, including the join relations, for use in
 * query text, with every field fixed once in the constructor.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

public class BsiFolder_aliased {

	public final String ALIAS;
	public final String TABLE;

	public final String itemKeyDescriptor;
	public final String key;
	public final String name;
	public final String parentFolderKey;
	public final String userKey;
	public final String versionId;

	public final String joinChildFolders;
	public final String joinFolderContents;
	public final String joinParentFolder;
	public final String joinPerson;
	public final String joinUser;

	public BsiFolder_aliased() {
		this(null);
	}

	public BsiFolder_aliased(String alias) {
		// With alias "f", TABLE becomes "BsiFolder AS f" and key becomes "f.key"; a null alias
		// leaves TABLE as "BsiFolder", keeps each name unprefixed and stores null in ALIAS.
		final String tableAlias = alias != null ? " AS " + alias : "";
		final String prefix = alias != null ? alias + "." : "";
		ALIAS = alias;
		TABLE = BsiFolder_.TABLE + tableAlias;

		itemKeyDescriptor = prefix + BsiFolder_.itemKeyDescriptor;
		key = prefix + BsiFolder_.key;
		name = prefix + BsiFolder_.name;
		parentFolderKey = prefix + BsiFolder_.parentFolderKey;
		userKey = prefix + BsiFolder_.userKey;
		versionId = prefix + BsiFolder_.versionId;

		joinChildFolders = prefix + BsiFolder_.joinChildFolders;
		joinFolderContents = prefix + BsiFolder_.joinFolderContents;
		joinParentFolder = prefix + BsiFolder_.joinParentFolder;
		joinPerson = prefix + BsiFolder_.joinPerson;
		joinUser = prefix + BsiFolder_.joinUser;
	}

	/**
	 * Returns TABLE, so concatenating an instance into query text yields the aliased table
	 * reference for the FROM clause.
	 */
	@Override
	public String toString() {
		return TABLE;
	}

}
