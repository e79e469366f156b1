/*
 * Holds a table expression with its key and code-name column names exactly as given, adding no
 * alias prefix.
 */
package com.drasavo.crm.server.core.timemachine;

public class IBsiChangedItem_aliased {

	public final String TABLE;
	public final String key;
	public final String codeName;

	public IBsiChangedItem_aliased(String table, String key, String codeName) {
		TABLE = table;
		this.key = key;
		this.codeName = codeName;
	}
}
