package com.drasavo.crm.server.core.address;

/**
 * For use in JPAQL queries e.g. SELECT count(t.prop) FROM MyEntity t WHERE t.prop = ''.
 */
public interface BsiCity_ {

  /**
   * Must equal the simple name of BsiCity.
   */
  String TABLE = "BsiCity"; // Entity name (@Entity/@Table), this constant value can be used to replace string type values in 'Select t From Table t Alias' (i.e. in jpql, FUNC() and named queries)

  String city = "city"; // @Column Property type: String
  String countryUid = "countryUid"; // @Column @Type Property type: Uid
  String key = "key"; // @Id Property type: CityKey
  String state = "state"; // @Column Property type: String
  String versionId = "versionId"; // @Column Property type: long
  String zipCode = "zipCode"; // @Column Property type: String
  /**
   * Join paths for queries only; reading them gives no value.
   */
  String joinAddresses = "joinAddresses"; // @OneToMany(...) Property type: BsiAddress
  String joinUcCountry = "joinUcCountry"; // @ManyToOne(...) Property type: BsiUcCountry

}
