/*
 * Holds the same names as BsiCompanyImport_, rebuilt for one optional table alias. They are fixed
 * once in the constructor, and toString returns the table clause so an instance can be
 * concatenated straight into query text.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompanyImport_aliased {

	public final String ALIAS;
	public final String TABLE;

	public final String companyKey;
	public final String compositeKey;
	public final String importMetaKey;
	public final String versionId;

	public final String joinCompany;
	public final String joinImportMeta;

	public BsiCompanyImport_aliased() {
		this(null);
	}

	public BsiCompanyImport_aliased(String alias) {
		// With alias "i", TABLE becomes "BsiCompanyImport AS i" and companyKey "i.companyKey"; a
		// null alias leaves every name bare.
		String asAlias = (alias != null ? (" AS " + alias) : "");
		String prefix = (alias != null ? (alias + ".") : "");

		ALIAS = alias;
		TABLE = "BsiCompanyImport" + asAlias;

		companyKey = prefix + "companyKey";
		compositeKey = prefix + "compositeKey";
		importMetaKey = prefix + "importMetaKey";
		versionId = prefix + "versionId";

		joinCompany = prefix + "joinCompany";
		joinImportMeta = prefix + "joinImportMeta";
	}

	@Override
	public String toString() {
		return TABLE;
	}

}
