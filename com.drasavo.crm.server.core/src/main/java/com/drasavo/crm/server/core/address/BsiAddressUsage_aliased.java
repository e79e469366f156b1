package com.drasavo.crm.server.core.address;

/**
 * For use in JPAQL queries e.g. SELECT count(t.prop) FROM MyEntity t WHERE t.prop = ''.
 */
public class BsiAddressUsage_aliased {

  /**
   * Null means neither a prefix nor an AS clause is added.
   */
  public final String ALIAS; // may be null
  public final String TABLE; // Entity name (@Entity/@Table), this constant value can be used to replace string type values in 'Select t From Table t Alias' (i.e. in jpql, FUNC() and named queries)

  public final String addressKey;
  public final String compositeKey;
  public final String usageUid;
  public final String versionId;
  public final String joinAddress;

  public BsiAddressUsage_aliased() {
    this(null);
  }

  /**
   * With alias "u", TABLE becomes "BsiAddressUsage AS u" and usageUid becomes "u.usageUid".
   * Without an alias, both are bare names.
   */
  public BsiAddressUsage_aliased(final String alias) {

    final String TABLE_elementSuffix = alias != null ? " AS " + alias : "";
    final String elementPrefix = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiAddressUsage.class.getSimpleName() + TABLE_elementSuffix;

    this.addressKey = elementPrefix + BsiAddressUsage_.addressKey;
    this.compositeKey = elementPrefix + BsiAddressUsage_.compositeKey;
    this.usageUid = elementPrefix + BsiAddressUsage_.usageUid;
    this.versionId = elementPrefix + BsiAddressUsage_.versionId;
    this.joinAddress = elementPrefix + BsiAddressUsage_.joinAddress;

  }

  /**
   * Returns TABLE with its alias so the instance can go straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
