package com.drasavo.crm.server.core.address;

/**
 * For use in JPAQL queries e.g. SELECT count(t.prop) FROM MyEntity t WHERE t.prop = ''.
 */
public interface BsiAddress_ {

  /**
   * Must equal the simple name of BsiAddress, which the aliased class builds on.
   */
  String TABLE = "BsiAddress"; // Entity name (@Entity/@Table), this constant value can be used to replace string type values in 'Select t From Table t Alias' (i.e. in jpql, FUNC() and named queries)

  String channelUid = "channelUid";
  String channelValue = "channelValue";
  String cityKey = "cityKey";
  String companyKey = "companyKey";
  String defaultAddress = "defaultAddress";
  String evtValidFrom = "evtValidFrom";
  String evtValidTo = "evtValidTo";
  String itemKey = "itemKey";
  /**
   * Paths to the two key parts of itemKey.
   */
  String itemKey_key0 = "itemKey.key0";
  String itemKey_typeId = "itemKey.typeId";
  String key = "key";
  String masterAddressKey = "masterAddressKey";
  String partitionUid = "partitionUid";
  String postalAdditionalLine1 = "postalAdditionalLine1";
  String postalAdditionalLine2 = "postalAdditionalLine2";
  String postalDisplayStreet = "postalDisplayStreet";
  String postalPoBoxGlobalTextKey = "postalPoBoxGlobalTextKey";
  String postalPoBoxText = "postalPoBoxText";
  String textLob = "textLob";
  String versionId = "versionId";
  /**
   * The names that start with join are join paths for queries, not loaded values.
   */
  String joinAddressUsages = "joinAddressUsages";
  String joinChildAddresses = "joinChildAddresses";
  String joinCity = "joinCity";
  String joinCompany = "joinCompany";
  String joinMasterAddress = "joinMasterAddress";
  String joinPostalPoBoxGlobalText = "joinPostalPoBoxGlobalText";

}
