/*
 * Constant names of BsiCompanyImport's table, properties and joins, so query code can refer to
 * them through one definition instead of repeated string literals.
 */
package com.drasavo.crm.server.core.company;

public interface BsiCompanyImport_ {
	public static final String TABLE = "BsiCompanyImport";

	// columns

	public static final String companyKey = "companyKey";
	public static final String compositeKey = "compositeKey";
	public static final String importMetaKey = "importMetaKey";
	public static final String versionId = "versionId";

	// joins
	public static final String joinCompany = "joinCompany";
	public static final String joinImportMeta = "joinImportMeta";

}
