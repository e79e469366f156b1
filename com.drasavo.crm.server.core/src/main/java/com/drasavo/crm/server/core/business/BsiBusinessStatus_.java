/*
 * Holds the property names of BsiBusinessStatus as constants, so query text can refer to
 * attributes without spelling out string literals. TABLE is the entity name used in from clauses.
 */
package com.drasavo.crm.server.core.business;

/**
 * Attribute name constants of {@link BsiBusinessStatus}.
 *
 * @see com.drasavo.crm.server.core.business.BsiBusinessStatus
 * @see com.drasavo.crm.server.core.business.BsiBusinessStatus_aliased
 */
public interface BsiBusinessStatus_ {

  public static final String TABLE = "BsiBusinessStatus";

  public static final String businessKey = "businessKey";
  public static final String caseKey = "caseKey";
  public static final String evtCreate = "evtCreate";
  public static final String key = "key";
  public static final String statusUid = "statusUid";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";

  /**
   * The join names refer to the private join mappings, which carry no data but let queries
   * traverse to related entities.
   */
  public static final String joinBusiness = "joinBusiness";
  public static final String joinCase = "joinCase";
  public static final String joinPerson = "joinPerson";
  public static final String joinUser = "joinUser";

}
