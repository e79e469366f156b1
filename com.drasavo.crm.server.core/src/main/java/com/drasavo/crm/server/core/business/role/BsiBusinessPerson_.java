package com.drasavo.crm.server.core.business.role;

/**
 * Properties of {@link BsiBusinessPerson}
 */
public interface BsiBusinessPerson_ {
  /**
   * Entity name for queries, not the table name BSI_BUSINESS_PERSON.
   */
  static final String TABLE = "BsiBusinessPerson";

  /**
   * referencing column BUSINESS_NR
   */
  static final String businessKey = "businessKey";
  static final String compositeKey = "compositeKey";
  /**
   * referencing column PERSON_NR
   */
  static final String personKey = "personKey";
  /**
   * referencing column ROLE_UID
   */
  static final String roleUid = "roleUid";
  static final String versionId = "versionId";
  /**
   * Join properties serve query joins only and are null at runtime.
   */
  static final String joinBusiness = "joinBusiness";
  static final String joinPerson = "joinPerson";
}
