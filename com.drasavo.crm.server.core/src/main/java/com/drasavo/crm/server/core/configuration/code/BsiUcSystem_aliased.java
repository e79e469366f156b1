/*
 * Builds the same property names as BsiUcSystem_, but qualified with a query alias chosen per
 * instance, so one query can refer to BsiUcSystem under more than one alias without the names
 * clashing. The constructor sets every field once and all of them are final, so an instance cannot
 * change after creation.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcSystem_aliased {

	/**
	 * Holds the prefix exactly as given, which is null for the no-argument constructor.
	 */
	public final String ALIAS;

	public final String TABLE;

	public final String columnDelimiter;
	public final String columnMapping;
	public final String dateFormat;
	public final String dateTimeFormat;
	public final String decimalSeparator;
	public final String defaultAdvisorUserKey;
	public final String defaultCompanyTypeUid;
	public final String defaultCountryUid;
	public final String defaultFunctionLevelUid;
	public final String defaultFunctionTypeUid;
	public final String defaultInterestUid;
	public final String defaultLanguageUid;
	public final String defaultRatingUid;
	public final String defaultSalutationUid;
	public final String fileEncoding;
	public final String groupingSeparator;
	public final String headerLines;
	public final String key;
	public final String stringQuoteCharacter;
	public final String typeUid;
	public final String versionId;
	public final String joinDefaultAdvisorPerson;
	public final String joinDefaultAdvisorUser;

	public BsiUcSystem_aliased() {
		this(null);
	}

	/**
	 * With prefix "s", TABLE becomes "BsiUcSystem AS s" and columnDelimiter becomes
	 * "s.columnDelimiter". With null, TABLE is just "BsiUcSystem" and every name is unqualified,
	 * the same as the BsiUcSystem_ constants.
	 */
	public BsiUcSystem_aliased(String prefix) {
		String aliasPart = (prefix != null ? " AS " + prefix : "");
		String fieldPart = (prefix != null ? prefix + "." : "");
		this.ALIAS = prefix;
		this.TABLE = "BsiUcSystem" + aliasPart;
		this.columnDelimiter = fieldPart + "columnDelimiter";
		this.columnMapping = fieldPart + "columnMapping";
		this.dateFormat = fieldPart + "dateFormat";
		this.dateTimeFormat = fieldPart + "dateTimeFormat";
		this.decimalSeparator = fieldPart + "decimalSeparator";
		this.defaultAdvisorUserKey = fieldPart + "defaultAdvisorUserKey";
		this.defaultCompanyTypeUid = fieldPart + "defaultCompanyTypeUid";
		this.defaultCountryUid = fieldPart + "defaultCountryUid";
		this.defaultFunctionLevelUid = fieldPart + "defaultFunctionLevelUid";
		this.defaultFunctionTypeUid = fieldPart + "defaultFunctionTypeUid";
		this.defaultInterestUid = fieldPart + "defaultInterestUid";
		this.defaultLanguageUid = fieldPart + "defaultLanguageUid";
		this.defaultRatingUid = fieldPart + "defaultRatingUid";
		this.defaultSalutationUid = fieldPart + "defaultSalutationUid";
		this.fileEncoding = fieldPart + "fileEncoding";
		this.groupingSeparator = fieldPart + "groupingSeparator";
		this.headerLines = fieldPart + "headerLines";
		this.key = fieldPart + "key";
		this.stringQuoteCharacter = fieldPart + "stringQuoteCharacter";
		this.typeUid = fieldPart + "typeUid";
		this.versionId = fieldPart + "versionId";
		this.joinDefaultAdvisorPerson = fieldPart + "joinDefaultAdvisorPerson";
		this.joinDefaultAdvisorUser = fieldPart + "joinDefaultAdvisorUser";
	}

	/**
	 * Returning TABLE lets an instance be concatenated straight into a FROM clause: "FROM " + new
	 * BsiUcSystem_aliased("s") gives "FROM BsiUcSystem AS s".
	 */
	@Override
	public String toString() {
		return TABLE;
	}
}
