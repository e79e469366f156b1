package com.drasavo.crm.server.core.dwh;

/**
 * Property-name constants for BsiUcDwhIndex; each string must equal the bean property of its
 * getter, including "futureValues" and "pointInTime" for the boolean is-getters.
 */
public interface BsiUcDwhIndex_  {

   /**
    * Entity name used in QL queries, distinct from the physical table BSI_UC_DWH_INDEX.
    */
   final static String TABLE = "BsiUcDwhIndex";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getAttributeMappingKey
   */
  String attributeMappingKey = "attributeMappingKey";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#isFutureValues
   */
  String futureValues = "futureValues";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getKey
   */
  String key = "key";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getMaxValue
   */
  String maxValue = "maxValue";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getMinValue
   */
  String minValue = "minValue";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#isPointInTime
   */
  String pointInTime = "pointInTime";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getQuery
   */
  String query = "query";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getQueryType
   */
  String queryType = "queryType";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getScoreWeight
   */
  String scoreWeight = "scoreWeight";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getStatusUid
   */
  String statusUid = "statusUid";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getTargetYearProfile
   */
  String targetYearProfile = "targetYearProfile";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getUnitUid
   */
  String unitUid = "unitUid";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getValueDomainUid
   */
  String valueDomainUid = "valueDomainUid";

  /**
   * property name for JPA criteria API
   * @see BsiUcDwhIndex#getVersionId
   */
  String versionId = "versionId";

}
