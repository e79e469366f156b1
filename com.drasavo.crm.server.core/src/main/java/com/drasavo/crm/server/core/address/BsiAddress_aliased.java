/*
 * Turns the property names of BsiAddress into alias-qualified strings for building query text,
 * computing each one once in the constructor. With alias "a", TABLE is "BsiAddress AS a" and a
 * property reads like "a.cityKey". Without an alias, TABLE is just the entity's simple name and
 * each property is the bare name from BsiAddress_. toString returns TABLE, so an instance can be
 * concatenated straight into a FROM clause.
 */
package com.drasavo.crm.server.core.address;

/**
 * For use in JPAQL queries e.g. SELECT count(t.prop) FROM MyEntity t WHERE t.prop = ''.
 */
public class BsiAddress_aliased {

  public final String ALIAS; // may be null
  public final String TABLE; // Entity name (@Entity/@Table), this constant value can be used to replace string type values in 'Select t From Table t Alias' (i.e. in jpql, FUNC() and named queries)

  /**
   * Each field below holds the matching BsiAddress_ name with the alias prefix, or that name alone
   * when the alias is null.
   */
  public final String channelUid;
  public final String channelValue;
  public final String cityKey;
  public final String companyKey;
  public final String defaultAddress;
  public final String evtValidFrom;
  public final String evtValidTo;
  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String key;
  public final String masterAddressKey;
  public final String partitionUid;
  public final String postalAdditionalLine1;
  public final String postalAdditionalLine2;
  public final String postalDisplayStreet;
  public final String postalPoBoxGlobalTextKey;
  public final String postalPoBoxText;
  public final String textLob;
  public final String versionId;
  /**
   * The join properties are qualified the same way as the column properties.
   */
  public final String joinAddressUsages;
  public final String joinChildAddresses;
  public final String joinCity;
  public final String joinCompany;
  public final String joinMasterAddress;
  public final String joinPostalPoBoxGlobalText;

  /**
   * Unaliased variant: TABLE and every property path stay unqualified.
   */
  public BsiAddress_aliased() {
    this(null);
  }

  public BsiAddress_aliased(final String alias) {

    // Both pieces are empty strings for a null alias, which keeps the concatenations below from
    // producing "null." or " AS null".
    final String TABLE_elementSuffix = alias != null ? " AS " + alias : "";
    final String elementPrefix = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiAddress.class.getSimpleName() + TABLE_elementSuffix;

    this.channelUid = elementPrefix + BsiAddress_.channelUid;
    this.channelValue = elementPrefix + BsiAddress_.channelValue;
    this.cityKey = elementPrefix + BsiAddress_.cityKey;
    this.companyKey = elementPrefix + BsiAddress_.companyKey;
    this.defaultAddress = elementPrefix + BsiAddress_.defaultAddress;
    this.evtValidFrom = elementPrefix + BsiAddress_.evtValidFrom;
    this.evtValidTo = elementPrefix + BsiAddress_.evtValidTo;
    this.itemKey = elementPrefix + BsiAddress_.itemKey;
    this.itemKey_key0 = elementPrefix + BsiAddress_.itemKey_key0;
    this.itemKey_typeId = elementPrefix + BsiAddress_.itemKey_typeId;
    this.key = elementPrefix + BsiAddress_.key;
    this.masterAddressKey = elementPrefix + BsiAddress_.masterAddressKey;
    this.partitionUid = elementPrefix + BsiAddress_.partitionUid;
    this.postalAdditionalLine1 = elementPrefix + BsiAddress_.postalAdditionalLine1;
    this.postalAdditionalLine2 = elementPrefix + BsiAddress_.postalAdditionalLine2;
    this.postalDisplayStreet = elementPrefix + BsiAddress_.postalDisplayStreet;
    this.postalPoBoxGlobalTextKey = elementPrefix + BsiAddress_.postalPoBoxGlobalTextKey;
    this.postalPoBoxText = elementPrefix + BsiAddress_.postalPoBoxText;
    this.textLob = elementPrefix + BsiAddress_.textLob;
    this.versionId = elementPrefix + BsiAddress_.versionId;
    this.joinAddressUsages = elementPrefix + BsiAddress_.joinAddressUsages;
    this.joinChildAddresses = elementPrefix + BsiAddress_.joinChildAddresses;
    this.joinCity = elementPrefix + BsiAddress_.joinCity;
    this.joinCompany = elementPrefix + BsiAddress_.joinCompany;
    this.joinMasterAddress = elementPrefix + BsiAddress_.joinMasterAddress;
    this.joinPostalPoBoxGlobalText = elementPrefix + BsiAddress_.joinPostalPoBoxGlobalText;

  }

  @Override
  public String toString() {
    return TABLE;
  }

}
