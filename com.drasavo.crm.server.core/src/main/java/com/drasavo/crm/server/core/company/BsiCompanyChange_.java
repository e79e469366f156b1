/*
 * Holds the property names of BsiCompanyChange as constants; the entity reads and writes its
 * values under these names, and TABLE is the entity name rather than the SQL table
 * BSI_COMPANY_CHANGE.
 */
package com.drasavo.crm.server.core.company;

public interface BsiCompanyChange_ {

  // ColumnNames
  public final static String TABLE = "BsiCompanyChange";
  public final static String changeUid = "changeUid";
  public final static String changeUserKey = "changeUserKey";
  public final static String completeFormdata = "completeFormdata";
  public final static String evtChange = "evtChange";
  public final static String formdataSer = "formdataSer";
  public final static String itemKey = "itemKey";
  public final static String key = "key";
  public final static String versionId = "versionId";

  // JoinColumnNames
  public final static String joinChangePerson = "joinChangePerson";
  /**
   * The join names match the private join accessors' property names, for navigating to the related
   * person, user or company in queries.
   */
  public final static String joinChangeUser = "joinChangeUser";
  public final static String joinItem = "joinItem";
}
