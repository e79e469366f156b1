/*
 * Produces alias-qualified forms of the BsiPersonAdvisor_ names for queries that refer to the
 * entity under an alias. Alias "p" gives TABLE "BsiPersonAdvisor AS p" and personKey
 * "p.personKey". A null alias keeps the bare names.
 */
package com.drasavo.crm.server.core.advisor;

public class BsiPersonAdvisor_aliased {

	public final String TABLE;

	public final String ALIAS;

	public final String compositeKey;

	public final String advisorUid;

	public final String advisorUserKey;

	public final String personKey;

	public final String versionId;

	public final String joinAdvisorPerson;

	public final String joinAdvisorUser;

	public final String joinPerson;

	public final String joinUcAdvisor;

	public BsiPersonAdvisor_aliased() {
		// Delegates with a null alias, so every field holds the unqualified name.
		this(null);
	}

	public BsiPersonAdvisor_aliased(String alias) {
		// The " AS alias" suffix goes only on TABLE, while the "alias." prefix goes on each
		// property name.
		String aliasPostfix = alias != null ? (" AS " + alias) : "";
		String aliasPrefix = alias != null ? (alias + ".") : "";
		ALIAS = alias;
		TABLE = BsiPersonAdvisor_.TABLE + aliasPostfix;
		compositeKey = aliasPrefix + BsiPersonAdvisor_.compositeKey;
		advisorUid = aliasPrefix + BsiPersonAdvisor_.advisorUid;
		advisorUserKey = aliasPrefix + BsiPersonAdvisor_.advisorUserKey;
		personKey = aliasPrefix + BsiPersonAdvisor_.personKey;
		versionId = aliasPrefix + BsiPersonAdvisor_.versionId;
		joinAdvisorPerson = aliasPrefix + BsiPersonAdvisor_.joinAdvisorPerson;
		joinAdvisorUser = aliasPrefix + BsiPersonAdvisor_.joinAdvisorUser;
		joinPerson = aliasPrefix + BsiPersonAdvisor_.joinPerson;
		joinUcAdvisor = aliasPrefix + BsiPersonAdvisor_.joinUcAdvisor;
	}

	@Override
	public String toString() {
		// Returning TABLE lets the instance be placed directly into a from clause string.
		return TABLE;
	}

}
