/*
 * String constants naming the company relation entity and its property paths, including the
 * query-only join associations, for building query text.
 */
package com.drasavo.crm.server.core.company.relation;

public interface BsiCompanyCompany_ {

  String TABLE = "BsiCompanyCompany";
  String companyKey = "companyKey";
  String compositeKey = "compositeKey";
  String groupCompanyKey = "groupCompanyKey";
  String relationUid = "relationUid";
  String sharePercentage = "sharePercentage";
  String text = "text";
  String versionId = "versionId";
  String joinCompany = "joinCompany";
  String joinCompanyCompanyLists = "joinCompanyCompanyLists";
  String joinGroupCompany = "joinGroupCompany";
}
