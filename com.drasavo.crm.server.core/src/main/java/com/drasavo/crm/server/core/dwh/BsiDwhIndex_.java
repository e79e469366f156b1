package com.drasavo.crm.server.core.dwh;

/**
 * Property-name constants for BsiDwhIndex; each string must equal the bean property name of its
 * getter, or criteria and QL queries that use it no longer resolve.
 */
public interface BsiDwhIndex_  {

   /**
    * Entity name, not the physical table name BSI_DWH_INDEX; queries built from it are resolved
    * against the mapping.
    */
   final static String TABLE = "BsiDwhIndex";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getActualValue
   */
  String actualValue = "actualValue";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getCompositeKey
   */
  String compositeKey = "compositeKey";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getDisplayName
   */
  String displayName = "displayName";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getDwhIndexUid
   */
  String dwhIndexUid = "dwhIndexUid";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getObjectId
   */
  String objectId = "objectId";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getTargetValue
   */
  String targetValue = "targetValue";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getTs
   */
  String ts = "ts";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getUserKey
   */
  String userKey = "userKey";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getVersionId
   */
  String versionId = "versionId";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getJoinPerson
   */
  String joinPerson = "joinPerson";

  /**
   * property name for JPA criteria API
   * @see BsiDwhIndex#getJoinUser
   */
  String joinUser = "joinUser";

}
