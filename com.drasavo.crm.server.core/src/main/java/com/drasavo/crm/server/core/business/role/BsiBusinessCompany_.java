/*
 * String constants naming the entity and its properties, used in query conditions and finder
 * annotations so each name is spelled once; the comments give the column each key property
 * references.
 */
package com.drasavo.crm.server.core.business.role;

/**
 * Properties of {@link BsiBusinessCompany}
 */
public interface BsiBusinessCompany_ {
  static final String TABLE = "BsiBusinessCompany";

  /**
   * referencing column BUSINESS_NR
   */
  static final String businessKey = "businessKey";
  /**
   * referencing column COMPANY_NR
   */
  static final String companyKey = "companyKey";
  static final String compositeKey = "compositeKey";
  /**
   * referencing column ROLE_UID
   */
  static final String roleUid = "roleUid";
  static final String versionId = "versionId";
  static final String winner = "winner";
  static final String joinBusiness = "joinBusiness";
  static final String joinCompany = "joinCompany";
}
