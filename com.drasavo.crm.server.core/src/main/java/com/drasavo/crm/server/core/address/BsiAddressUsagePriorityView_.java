package com.drasavo.crm.server.core.address;

/**
 * For use in JPAQL queries e.g. SELECT count(t.prop) FROM MyEntity t WHERE t.prop = ''.
 */
public interface BsiAddressUsagePriorityView_ {

  /**
   * Must equal the simple class name of the entity. The aliased form and find() both rely on that
   * name.
   */
  String TABLE = "BsiAddressUsagePriorityView"; // Entity name (@Entity/@Table), this constant value can be used to replace string type values in 'Select t From Table t Alias' (i.e. in jpql, FUNC() and named queries)

  String addressKey = "addressKey"; // @Column Property type: AddressKey
  String channelUid = "channelUid"; // @Column Property type: Uid
  String compositeKey = "compositeKey"; // @Id Property type: AddressUsageKey

  /**
   * Path into the composite key. It holds the same value as addressKey.
   */
  String compositeKey_addressKey = "compositeKey.addressKey"; // Property type: AddressKey
  String compositeKey_usageUid = "compositeKey.usageUid"; // Property type: Uid
  String itemKey = "itemKey"; // @Columns @Type Property type: IDomainRootKey
  String itemKey_key0 = "itemKey.key0";
  String itemKey_typeId = "itemKey.typeId";
  String priority = "priority"; // @Column Property type: Long
  String usageUid = "usageUid"; // @Column Property type: Uid
  String joinAddress = "joinAddress"; // @ManyToOne(...) Property type: BsiAddress

}
