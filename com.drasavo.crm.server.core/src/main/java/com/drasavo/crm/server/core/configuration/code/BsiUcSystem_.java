/*
 * Lists the property names of BsiUcSystem as string constants for building query text. Each value
 * equals the name that the matching accessor passes to getPropertyImpl, so a renamed property has
 * to be changed in both places.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcSystem_ {

	/**
	 * This is the entity name used in queries, not the database table name BSI_UC_SYSTEM.
	 */
	public static final String TABLE = "BsiUcSystem";

	public static final String columnDelimiter = "columnDelimiter";
	public static final String columnMapping = "columnMapping";
	public static final String dateFormat = "dateFormat";
	public static final String dateTimeFormat = "dateTimeFormat";
	public static final String decimalSeparator = "decimalSeparator";
	public static final String defaultAdvisorUserKey = "defaultAdvisorUserKey";
	public static final String defaultCompanyTypeUid = "defaultCompanyTypeUid";
	public static final String defaultCountryUid = "defaultCountryUid";
	public static final String defaultFunctionLevelUid = "defaultFunctionLevelUid";
	public static final String defaultFunctionTypeUid = "defaultFunctionTypeUid";
	public static final String defaultInterestUid = "defaultInterestUid";
	public static final String defaultLanguageUid = "defaultLanguageUid";
	public static final String defaultRatingUid = "defaultRatingUid";
	public static final String defaultSalutationUid = "defaultSalutationUid";
	public static final String fileEncoding = "fileEncoding";
	public static final String groupingSeparator = "groupingSeparator";
	public static final String headerLines = "headerLines";
	public static final String key = "key";
	public static final String stringQuoteCharacter = "stringQuoteCharacter";
	public static final String typeUid = "typeUid";
	public static final String versionId = "versionId";
	/**
	 * These name the private read-only join mappings, which give queries a path from the advisor
	 * key to the person or user entity.
	 */
	public static final String joinDefaultAdvisorPerson = "joinDefaultAdvisorPerson";
	public static final String joinDefaultAdvisorUser = "joinDefaultAdvisorUser";

}
