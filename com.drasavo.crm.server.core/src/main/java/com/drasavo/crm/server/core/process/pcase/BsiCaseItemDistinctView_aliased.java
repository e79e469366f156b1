/*
 * Builds query names for BsiCaseItemDistinctView, optionally qualified by an alias. With alias
 * "c", TABLE becomes "BsiCaseItemDistinctView AS c" and key becomes "c.key". A null alias leaves
 * every name unprefixed.
 */
package com.drasavo.crm.server.core.process.pcase;

public class BsiCaseItemDistinctView_aliased {
	public final String ALIAS;
	public final String TABLE;

	public final String itemKey;
	public final String itemKey_key0;
	public final String itemKey_typeId;
	public final String key;

	public BsiCaseItemDistinctView_aliased() {
		this(null);
	}

	public BsiCaseItemDistinctView_aliased(String alias) {
		String tableSuffix = "";
		if (alias != null) {
			tableSuffix = " AS " + alias;
		}
		String attr_pref = "";
		if (alias != null) {
			attr_pref = alias + ".";
		}
		ALIAS = alias;
		TABLE = "BsiCaseItemDistinctView" + tableSuffix;
		itemKey = attr_pref + "itemKey";
		// The item key's two components are addressed as nested paths under itemKey.
		itemKey_key0 = attr_pref + "itemKey.key0";
		itemKey_typeId = attr_pref + "itemKey.typeId";
		key = attr_pref + "key";
	}

	public String toString() {
		return TABLE;
	}
}
