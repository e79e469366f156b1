/*
 * Maps the BSI_CITY table of cities, each with a zip code, city name, state and country Uid, keyed
 * by a CityKey. The key is assigned on insert by a sequence generator. The country Uid is stored
 * as a column and also drives an on-demand lookup of the matching country entity. Two further
 * mappings exist only so that queries can join from a city to its addresses and to its country.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Declares an index on COUNTRY_UID and a full-text index over the three text columns ZIP_CODE,
 * CITY and STATE.
 */
@Entity
@Table(name = "BSI_CITY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_CITYX1", columnNames = "COUNTRY_UID"), @DatabaseIndex(name = "BSI_CITYXF2", columnNames = {"ZIP_CODE", "CITY", "STATE"}, fullText = true)})
public class BsiCity extends AbstractPersistenceEntityWithSingleKey<CityKey> implements IBsiCity {

  private static final long serialVersionUID = 1L;

  public BsiCity() {
  }

  // New keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at
  // 1000000000 and advancing by 1 per key.
  @Id
  @Column(name = "CITY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public CityKey getKey() {
    return (CityKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CityKey key) {
    setPropertyImpl("key", key);
  }

  // City, state and zip code are each limited to 60 characters by their column definitions and may
  // be null.
  @Column(name = "CITY", length = 60)
  @Override
  public String getCity() {
    return (String) getPropertyImpl("city");
  }

  @Override
  public void setCity(String city) {
    setPropertyImpl("city", city);
  }

  // The column is required in the table, yet the getter still returns null on an entity whose
  // country has not been set.
  @Column(name = "COUNTRY_UID", nullable = false)
  @Type(type = "Uid_71078")
  @Override
  public Uid getCountryUid() {
    return (Uid) getPropertyImpl("countryUid");
  }

  @Override
  public void setCountryUid(Uid countryUid) {
    setPropertyImpl("countryUid", countryUid);
  }

  @Column(name = "STATE", length = 60)
  @Override
  public String getState() {
    return (String) getPropertyImpl("state");
  }

  @Override
  public void setState(String state) {
    setPropertyImpl("state", state);
  }

  // Returns 0 when no version has been stored, because the property holds a Long while the getter
  // returns a primitive long. The setter boxes its argument back into a Long.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Column(name = "ZIP_CODE", length = 60)
  @Override
  public String getZipCode() {
    return (String) getPropertyImpl("zipCode");
  }

  @Override
  public void setZipCode(String zipCode) {
    setPropertyImpl("zipCode", zipCode);
  }
  //################################# Join Columns ##############################################

  /**
   * Join mapping, only usable as a join path in queries; the accessors hold no value.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CITY_NR", referencedColumnName = "CITY_NR", insertable = false, updatable = false)
  @SuppressWarnings("all")
  private java.util.List<BsiAddress> getJoinAddresses() {
    return null;
  }

  @SuppressWarnings("all")
  private void setJoinAddresses(java.util.List<BsiAddress> joinAddresses) {
  }

  // Not mapped. It looks up the country entity by this city's country Uid on each call, or returns
  // null when no Uid is set.
  @Transient
  public BsiUcCountry getBsiUcCountry() {
    return getCountryUid() == null
        ? null
            : JPA.get(BsiUcCountry.class, getCountryUid());
  }

  // Join-only mapping over COUNTRY_UID for use as a query path. The getter always returns null, so
  // code that needs the country object calls getBsiUcCountry.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COUNTRY_UID", referencedColumnName = "COUNTRY_UID", insertable = false, updatable = false)
  @SuppressWarnings("all")
  private BsiUcCountry getJoinUcCountry() {
    return null;
  }

  @SuppressWarnings("all")
  private void setJoinUcCountry(BsiUcCountry joinUcCountry) {
  }
}
