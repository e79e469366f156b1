/*
 * Holds the entity name and property names of BsiCompanyPerson as constants, so query code such as
 * find refers to columns and joins by name.
 */
package com.drasavo.crm.server.core.company.person;

public interface BsiCompanyPerson_ {

  public static final String TABLE = "BsiCompanyPerson";

  public static final String companyKey = "companyKey";

  public static final String compositeKey = "compositeKey";

  public static final String personKey = "personKey";

  public static final String roleUid = "roleUid";

  public static final String versionId = "versionId";

  public static final String joinCompany = "joinCompany";

  public static final String joinPerson = "joinPerson";

  public static final String joinUc = "joinUc";

  public static final String joinUcRole = "joinUcRole";

}
