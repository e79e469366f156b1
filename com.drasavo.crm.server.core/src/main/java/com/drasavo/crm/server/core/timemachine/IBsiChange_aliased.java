/*
 * Builds table and column strings for a change table under an optional alias, for use in query
 * text. With alias "c", TABLE is the table name plus " AS c" and key is "c.key". With a null
 * alias, TABLE is the bare table name and every column name has no prefix.
 */
package com.drasavo.crm.server.core.timemachine;

public class IBsiChange_aliased {

	public final String ALIAS;
	public final String TABLE;
	public final String evtChange;
	public final String formdataSer;
	public final String completeFormdata;
	public final String key;
	public final String itemKey;
	public final String changeUid;
	public final String changeUserKey;
	public final String joinChangePerson;
	public final String joinChangeUser;
	public final String joinItem;

	public IBsiChange_aliased(String table, String alias) {
		String tableclause = (alias != null ? (" AS " + alias) : "");
		String aliasOrTable = (alias != null ? alias + "." : "");
		ALIAS = alias;
		TABLE = table + tableclause;
		evtChange = aliasOrTable + "evtChange";
		formdataSer = aliasOrTable + "formdataSer";
		completeFormdata = aliasOrTable + "completeFormdata";
		key = aliasOrTable + "key";
		itemKey = aliasOrTable + "itemKey";
		changeUid = aliasOrTable + "changeUid";
		changeUserKey = aliasOrTable + "changeUserKey";
		joinChangePerson = aliasOrTable + "joinChangePerson";
		joinChangeUser = aliasOrTable + "joinChangeUser";
		joinItem = aliasOrTable + "joinItem";
	}

	/**
	 * Returning TABLE lets an instance be concatenated straight into a FROM clause.
	 */
	@Override
	public String toString() {
		return TABLE;
	}
}
