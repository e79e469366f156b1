/*
 * Maps BSI_CITY rows, each holding a ZIP code, a city name, a state and a required country UID, as
 * an entity with a single CityKey. Joins lead from a city to its country code entity and to the
 * IBsiAddress rows that reference it through CITY_NR.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.IBsiUcCountry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index on COUNTRY_UID supports lookups and joins by country. The full-text index covers
 * ZIP_CODE, CITY and STATE together, so one text search can match any of the three.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinUcCountry", toEntity = IBsiUcCountry.class, fromColumn = "COUNTRY_UID", toColumn = "COUNTRY_UID", requiresReverseJoin = false)
 }, oneToMany = {
   @MetaOneToMany(property = "joinAddresses", toEntity = IBsiAddress.class, fromColumn = "CITY_NR", toColumn = "CITY_NR")
 })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name="BSI_CITY")
@DatabaseIndexes(indexes = { 
    @DatabaseIndex(name = "BSI_CITYX1", columnNames = { "COUNTRY_UID" }),
    @DatabaseIndex(name = "BSI_CITYXF2", fullText = true, columnNames = { "ZIP_CODE", "CITY", "STATE" })
})
public interface IBsiCity extends IPersistenceEntity<CityKey> {

  // The key is assigned on insert by DomainKeySequenceGenerator, which is configured with sequence
  // BSI_SEQ, an initial value of 1000000000 and an increment size of 1, so callers need not set it
  // before saving.
  @Id
  @Column(name = "CITY_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  CityKey getKey(); 
  void setKey(CityKey key);
  
  void setVersionId(long versionId);

  @Column(name="VERSION_ID", nullable = false)
  long getVersionId();

  // ZIP_CODE, CITY and STATE each hold at most 60 characters and may be null, since none of them
  // is marked as non-nullable.
  @Column(name="ZIP_CODE", length = 60, updatable = true, insertable = true)
  String getZipCode();
  void setZipCode(String zipCode);
  
  @Column(name="CITY", length = 60, updatable = true, insertable = true)
  String getCity();
  void setCity(String city);
  
  @Column(name="STATE", length = 60)
  String getState();
  void setState(String state);

  // The country UID is required, and the Uid_71078 type maps the column to a Uid.
  @Column(name = "COUNTRY_UID", nullable = false, insertable = true, updatable = true)
  @Type(type="Uid_71078")
  Uid getCountryUid();
  void setCountryUid(Uid countryUid);
}
