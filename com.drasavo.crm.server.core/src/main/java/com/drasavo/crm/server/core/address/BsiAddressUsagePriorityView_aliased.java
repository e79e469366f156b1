package com.drasavo.crm.server.core.address;

/**
 * For use in JPAQL queries e.g. SELECT count(t.prop) FROM MyEntity t WHERE t.prop = ''.
 */
public class BsiAddressUsagePriorityView_aliased {

  /**
   * Null means neither a prefix nor an AS clause is added.
   */
  public final String ALIAS; // may be null
  public final String TABLE; // Entity name (@Entity/@Table), this constant value can be used to replace string type values in 'Select t From Table t Alias' (i.e. in jpql, FUNC() and named queries)

  public final String addressKey; // @Column Property type: AddressKey
  public final String channelUid; // @Column Property type: Uid
  public final String compositeKey; // @Id Property type: AddressUsageKey

  public final String compositeKey_addressKey; // Property type: AddressKey
  public final String compositeKey_usageUid; // Property type: Uid
  public final String itemKey; // @Columns @Type Property type: IDomainRootKey
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String priority; // @Column Property type: Long
  public final String usageUid; // @Column Property type: Uid
  public final String joinAddress; // @ManyToOne(...) Property type: BsiAddress

  /**
   * Without an alias, every field is the bare property name and TABLE is the bare entity name.
   */
  public BsiAddressUsagePriorityView_aliased() {
    this(null);
  }

  /**
   * All paths are fixed here, so one instance serves one alias for its whole life.
   */
  public BsiAddressUsagePriorityView_aliased(final String alias) {

    // For example, alias "v" gives TABLE "BsiAddressUsagePriorityView AS v" and addressKey
    // "v.addressKey".
    final String TABLE_elementSuffix = alias != null ? " AS " + alias : "";
    final String elementPrefix = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiAddressUsagePriorityView.class.getSimpleName() + TABLE_elementSuffix;

    this.addressKey = elementPrefix + BsiAddressUsagePriorityView_.addressKey;
    this.channelUid = elementPrefix + BsiAddressUsagePriorityView_.channelUid;
    this.compositeKey = elementPrefix + BsiAddressUsagePriorityView_.compositeKey;

    this.compositeKey_addressKey = elementPrefix + BsiAddressUsagePriorityView_.compositeKey_addressKey;
    this.compositeKey_usageUid = elementPrefix + BsiAddressUsagePriorityView_.compositeKey_usageUid;
    this.itemKey = elementPrefix + BsiAddressUsagePriorityView_.itemKey;
    this.itemKey_key0 = elementPrefix + BsiAddressUsagePriorityView_.itemKey_key0;
    this.itemKey_typeId = elementPrefix + BsiAddressUsagePriorityView_.itemKey_typeId;
    this.priority = elementPrefix + BsiAddressUsagePriorityView_.priority;
    this.usageUid = elementPrefix + BsiAddressUsagePriorityView_.usageUid;
    this.joinAddress = elementPrefix + BsiAddressUsagePriorityView_.joinAddress;

  }

  /**
   * Returns TABLE with its alias, so the instance can be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
