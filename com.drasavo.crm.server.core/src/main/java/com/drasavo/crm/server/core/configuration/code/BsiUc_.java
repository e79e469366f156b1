/*
 * Holds the BsiUc entity name and its property names as string constants, so that query code can
 * refer to them without repeating literals. Each constant's value is exactly its own name, and
 * TABLE gives the entity name used in from clauses. Besides plain properties such as key, text,
 * parentUid, sortcode and versionId, it lists fourteen names that begin with joinUc, which can be
 * used in queries like any other property name.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUc_ {

  String TABLE = "BsiUc";

  String active = "active";

  String builtin = "builtin";

  String codeType = "codeType";

  String extKey = "extKey";

  String globalKey = "globalKey";

  String key = "key";

  String parentUid = "parentUid";

  String partitionUid = "partitionUid";

  String shortcut = "shortcut";

  String sortcode = "sortcode";

  String text = "text";

  String valueDecimal = "valueDecimal";

  String valueUid = "valueUid";

  String versionId = "versionId";

  String joinUcAdvisor = "joinUcAdvisor";

  String joinUcAttribute = "joinUcAttribute";

  String joinUcBusiness = "joinUcBusiness";

  String joinUcBusinessRole = "joinUcBusinessRole";

  String joinUcCompany = "joinUcCompany";

  String joinUcCompanyPersonRole = "joinUcCompanyPersonRole";

  String joinUcCountry = "joinUcCountry";

  String joinUcCurrencies = "joinUcCurrencies";

  String joinUcCustomColumn = "joinUcCustomColumn";

  String joinUcCustomTable = "joinUcCustomTable";

  String joinUcEmailRule = "joinUcEmailRule";

  String joinUcReaction = "joinUcReaction";

  String joinUcRelation = "joinUcRelation";

  String joinUcTemplate = "joinUcTemplate";
}
