/*
 * Maps one address row of BSI_ADDRESS using single-table inheritance: the integer column DTYPE
 * tells subtypes apart, and this base type uses value 0. A single row holds both channel data
 * (channel uid and value) and postal data (additional lines, PO box, display street), plus a
 * lazily loaded full-text LOB. The meta joins link an address to its master address, company, city
 * and PO box global text, and back to its usages and to child addresses through MASTER_ADDRESS_NR.
 * Indexes back the master, city, company and item lookups, and a full-text index covers the four
 * postal text columns.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.configuration.text.IBsiGlobalText;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Concrete Address
 */

@Table(name = "BSI_ADDRESS")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ADDRESSX1", columnNames = "MASTER_ADDRESS_NR"),
    @DatabaseIndex(name = "BSI_ADDRESSX2", columnNames = "CITY_NR"),
    @DatabaseIndex(name = "BSI_ADDRESSX3", columnNames = "COMPANY_NR"),
    @DatabaseIndex(name = "BSI_ADDRESSXF4", columnNames = {"POSTAL_ADDITIONAL_LINE1", "POSTAL_ADDITIONAL_LINE2", "POSTAL_DISPLAY_STREET", "POSTAL_PO_BOX_TEXT"}, fullText = true),
    @DatabaseIndex(name = "BSI_ADDRESSX5", columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "MASTER_ADDRESS_NR", toEntity = IBsiAddress.class, toColumn = "ADDRESS_NR", property = "joinMasterAddress"),
    @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CITY_NR", toEntity = IBsiCity.class, toColumn = "CITY_NR", property = "joinCity", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", toEntity = IBsiGlobalText.class, toColumn = "GLOBAL_TEXT_NR",
        property = "joinPostalPoBoxGlobalText", requiresReverseJoin = false)
}, oneToMany = {
    @MetaOneToMany(fromColumn = "ADDRESS_NR", toEntity = IBsiAddressUsage.class, toColumn = "ADDRESS_NR", property = "joinAddressUsages"),
    @MetaOneToMany(fromColumn = "ADDRESS_NR", toEntity = IBsiAddress.class, toColumn = "MASTER_ADDRESS_NR", property = "joinChildAddresses")
})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {"itemKey", "channelUid", "defaultAddress"}),
    @MetaFinder(name = "findChildren", propertyNames = {"masterAddressKey", "itemKey"})
})
public interface IBsiAddress extends IPersistenceEntity<AddressKey> {

  // Keys come from sequence BSI_SEQ through DomainKeySequenceGenerator, configured with initial
  // value 1000000000 and increment 1.
  @Id
  @Column(name = "ADDRESS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  AddressKey getKey();

  void setKey(AddressKey key);

  void setVersionId(long versionId);

  // VERSION_ID is non-null in the table and a primitive long here, so it always holds a value.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This non-null column drives both joinMasterAddress and joinChildAddresses, the findChildren
  // finder and index BSI_ADDRESSX1, so changing it moves the address to another master's children.
  @Column(name = "MASTER_ADDRESS_NR", nullable = false)
  AddressKey getMasterAddressKey();

  void setMasterAddressKey(AddressKey masterAddressKey);

  // The item key spans two columns, typeId in ITEM_TYPE_ID and key0 in ITEM_KEY0_NR, through the
  // DynamicDomainRootKey type; index BSI_ADDRESSX5 covers both, and both finders filter on
  // itemKey.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getItemKey();

  void setItemKey(IDomainRootKey itemKey);

  // Defaults to 1 in SQL and to MasterPartitionCode.UID in Java when no partition is set.
  @Column(name = "PARTITION_UID", nullable = false)
  @Type(type = "Uid_71063")
  @MetaDefaultValue(sql = "1", java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  // Stored as a one-digit number with no decimals and used together with itemKey and channelUid by
  // the find finder.
  @Column(name = "IS_DEFAULT_ADDRESS", nullable = false, precision = 1, scale = 0)
  boolean isDefaultAddress();

  void setDefaultAddress(boolean isDefaultAddress);

  // Joined to the company entity without a reverse join, and indexed by BSI_ADDRESSX3.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey manualCompanyKey);

  // Joined to the city entity without a reverse join, and indexed by BSI_ADDRESSX2.
  @Column(name = "CITY_NR", nullable = false)
  CityKey getCityKey();

  void setCityKey(CityKey cityKey);

  // Non-null and part of the find finder, so every address carries a channel uid.
  @Column(name = "CHANNEL_UID", nullable = false)
  @Type(type = "Uid_113637")
  Uid getChannelUid();

  void setChannelUid(Uid channelUid);

  // Holds up to 250 characters and may be null.
  @Column(name = "CHANNEL_VALUE", length = 250)
  String getChannelValue();

  void setChannelValue(String channelValue);

  // Validity bounds are full timestamps and may be null, since neither column is declared
  // non-null.
  @Column(name = "EVT_VALID_FROM")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtValidFrom();

  void setEvtValidFrom(Date evtValidFrom);

  @Column(name = "EVT_VALID_TO")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtValidTo();

  void setEvtValidTo(Date evtValidTo);

  //----------------------------------------------------------------------------------------------- postal
  @Column(name = "POSTAL_ADDITIONAL_LINE1", length = 60)
  String getPostalAdditionalLine1();

  void setPostalAdditionalLine1(String postalAdditionalLine1);

  @Column(name = "POSTAL_ADDITIONAL_LINE2", length = 60)
  String getPostalAdditionalLine2();

  void setPostalAdditionalLine2(String postalAdditionalLine2);

  // Non-null reference joined to the global text entity without a reverse join.
  @Column(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", nullable = false)
  GlobalTextKey getPostalPoBoxGlobalTextKey();

  void setPostalPoBoxGlobalTextKey(GlobalTextKey postalPoBoxGlobalTextKey);

  @Column(name = "POSTAL_PO_BOX_TEXT", length = 60)
  String getPostalPoBoxText();

  void setPostalPoBoxText(String postalPoBoxText);

  // Display street, the two additional lines and the PO box text are each limited to 60 characters
  // and together make up the full-text index BSI_ADDRESSXF4.
  @Column(name = "POSTAL_DISPLAY_STREET", length = 60)
  String getPostalDisplayStreet();

  void setPostalDisplayStreet(String postalDisplayStreet);

  // For Full Text Search
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  // Pairs with getTextLob, whose column is a lazily fetched LOB of up to 2000000000 characters
  // marked as full-text search content.
  void setTextLob(String textLob);
}
