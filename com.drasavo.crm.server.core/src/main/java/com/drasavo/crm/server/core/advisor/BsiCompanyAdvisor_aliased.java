/*
 * Builds alias-qualified copies of the BsiCompanyAdvisor_ names for queries that reference the
 * entity under an alias. With alias "a", TABLE becomes "BsiCompanyAdvisor AS a" and companyKey
 * becomes "a.companyKey". Without an alias, the plain names are kept.
 */
package com.drasavo.crm.server.core.advisor;

public class BsiCompanyAdvisor_aliased {

	public final String TABLE;

	public final String ALIAS;

	public final String compositeKey;

	public final String advisorUid;

	public final String advisorUserKey;

	public final String companyKey;

	public final String versionId;

	public final String joinAdvisorPerson;

	public final String joinAdvisorUser;

	public final String joinCompany;

	public final String joinUcAdvisor;

	public BsiCompanyAdvisor_aliased() {
		// A null alias leaves every name unqualified and ALIAS null.
		this(null);
	}

	public BsiCompanyAdvisor_aliased(String alias) {
		// The postfix applies only to TABLE and the prefix only to property names, so one alias
		// yields both the from-clause text and the qualified column references.
		String aliasPostfix = alias != null ? (" AS " + alias) : "";
		String aliasPrefix = alias != null ? (alias + ".") : "";
		ALIAS = alias;
		TABLE = BsiCompanyAdvisor_.TABLE + aliasPostfix;
		compositeKey = aliasPrefix + BsiCompanyAdvisor_.compositeKey;
		advisorUid = aliasPrefix + BsiCompanyAdvisor_.advisorUid;
		advisorUserKey = aliasPrefix + BsiCompanyAdvisor_.advisorUserKey;
		companyKey = aliasPrefix + BsiCompanyAdvisor_.companyKey;
		versionId = aliasPrefix + BsiCompanyAdvisor_.versionId;
		joinAdvisorPerson = aliasPrefix + BsiCompanyAdvisor_.joinAdvisorPerson;
		joinAdvisorUser = aliasPrefix + BsiCompanyAdvisor_.joinAdvisorUser;
		joinCompany = aliasPrefix + BsiCompanyAdvisor_.joinCompany;
		joinUcAdvisor = aliasPrefix + BsiCompanyAdvisor_.joinUcAdvisor;
	}

	@Override
	public String toString() {
		// Returning TABLE lets an instance be concatenated directly into a from clause.
		return TABLE;
	}

}
