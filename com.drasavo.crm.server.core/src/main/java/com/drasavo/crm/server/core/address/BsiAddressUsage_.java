package com.drasavo.crm.server.core.address;

/**
 * For use in JPAQL queries e.g. SELECT count(t.prop) FROM MyEntity t WHERE t.prop = ''.
 */
public interface BsiAddressUsage_ {

  /**
   * Must equal the simple name of BsiAddressUsage, which the aliased class builds on.
   */
  String TABLE = "BsiAddressUsage"; // Entity name (@Entity/@Table), this constant value can be used to replace string type values in 'Select t From Table t Alias' (i.e. in jpql, FUNC() and named queries)

  String addressKey = "addressKey";
  String compositeKey = "compositeKey";
  String usageUid = "usageUid";
  String versionId = "versionId";
  /**
   * Join path only; queries can use it, but it holds no loaded value.
   */
  String joinAddress = "joinAddress";

}
