/*
 * Maps rows of the BSI_ADDRESS table to a persistent address entity and offers static lookups over
 * it. Each mapped getter and setter reads or writes a named slot through getPropertyImpl and
 * setPropertyImpl of the base entity, so the string name in each pair must stay the same.
 * References to city, company, master address and post box text are stored as key values. The
 * public getBsi methods resolve those keys on demand with JPA.get, while the private join getters
 * only declare relations for the mapping and always return null. find and findChildren build a QL
 * query from whichever filters are non-null, bind their values through CoreBinds and run it as
 * SQL92 against the entity.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator: rows with value 0 load as this
 * class, so subclasses stored in the same table need their own discriminator values. The indexes
 * cover the master address, city and company columns used by the join mappings, a full-text index
 * over the postal text lines, and the two item key columns filtered by find and findChildren.
 */
@Table(name = "BSI_ADDRESS")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ADDRESSX1", columnNames = {
        "MASTER_ADDRESS_NR"
    }),
    @DatabaseIndex(name = "BSI_ADDRESSX2", columnNames = {
        "CITY_NR"
    }),
    @DatabaseIndex(name = "BSI_ADDRESSX3", columnNames = {
        "COMPANY_NR"
    }),
    @DatabaseIndex(name = "BSI_ADDRESSXF4", columnNames = {
        "POSTAL_ADDITIONAL_LINE1",
        "POSTAL_ADDITIONAL_LINE2",
        "POSTAL_DISPLAY_STREET",
        "POSTAL_PO_BOX_TEXT"
    }, fullText = true),
    @DatabaseIndex(name = "BSI_ADDRESSX5", columnNames = {
        "ITEM_KEY0_NR",
        "ITEM_TYPE_ID"
    })
})
@MetaFinders({
    // The property names of each meta finder match, in order, the parameters of the static method
    // of the same name at the end of the class.
    @MetaFinder(name = "find", propertyNames = {
        "itemKey",
        "channelUid",
        "defaultAddress"
    }),
    @MetaFinder(name = "findChildren", propertyNames = {
        "masterAddressKey",
        "itemKey"
    })
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiAddress extends AbstractPersistenceEntityWithSingleKey<AddressKey> implements IBsiAddress {
  private static final long serialVersionUID = 1L;

  // New instances start in the master partition, the same value that getPartitionUid declares as
  // its Java default.
  public BsiAddress() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The key comes from the BSI_SEQ sequence through the domain key generator, starting at
  // 1000000000 and stepping by 1, so it is assigned by the persistence layer on insert.
  @Override
  @Id
  @Column(name = "ADDRESS_NR", nullable = false)
  @GenericGenerator(name="DomainKeySequence",strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",parameters={@Parameter(name="sequence_name",value="BSI_SEQ"),@Parameter(name="initial_value",value="1000000000"),@Parameter(name="increment_size",value="1")})
  @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="DomainKeySequence")
  public AddressKey getKey() {
    return (AddressKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(AddressKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CHANNEL_UID", nullable = false)
  @Type(type = "Uid_113637")
  public Uid getChannelUid() {
    return (Uid) getPropertyImpl("channelUid");
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl("channelUid", channelUid);
  }

  @Override
  @Column(name = "CHANNEL_VALUE", length = 250)
  public String getChannelValue() {
    return (String) getPropertyImpl("channelValue");
  }

  @Override
  public void setChannelValue(String channelValue) {
    setPropertyImpl("channelValue", channelValue);
  }

  @Override
  @Column(name = "CITY_NR", nullable = false)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl("cityKey");
  }

  @Override
  public void setCityKey(CityKey cityKey) {
    setPropertyImpl("cityKey", cityKey);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  // The stored slot is a Boolean that stays null until set; unboxing it straight into the
  // primitive return would throw, so an unset flag reads as false.
  @Override
  @Column(name = "IS_DEFAULT_ADDRESS", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultAddress() {
    Boolean value = (Boolean) getPropertyImpl("defaultAddress");
    return value != null ? value : false;
  }

  @Override
  public void setDefaultAddress(boolean defaultAddress) {
    setPropertyImpl("defaultAddress", defaultAddress);
  }

  @Override
  @Column(name = "EVT_VALID_FROM", nullable = true)
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtValidFrom() {
    return (Date) getPropertyImpl("evtValidFrom");
  }

  @Override
  public void setEvtValidFrom(Date evtValidFrom) {
    setPropertyImpl("evtValidFrom", evtValidFrom);
  }

  @Override
  @Column(name = "EVT_VALID_TO", nullable = true)
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtValidTo() {
    return (Date) getPropertyImpl("evtValidTo");
  }

  @Override
  public void setEvtValidTo(Date evtValidTo) {
    setPropertyImpl("evtValidTo", evtValidTo);
  }

  // The item key spans the type id and first key part columns, and @ColumnPropertyNames binds them
  // in that order to the typeId and key0 parts of the DynamicDomainRootKey type.
  @Override
  @Columns(columns = {
    @Column(name = "ITEM_TYPE_ID", nullable = false),
    @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId","key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Override
  @Column(name = "MASTER_ADDRESS_NR", nullable = false)
  public AddressKey getMasterAddressKey() {
    return (AddressKey) getPropertyImpl("masterAddressKey");
  }

  @Override
  public void setMasterAddressKey(AddressKey masterAddressKey) {
    setPropertyImpl("masterAddressKey", masterAddressKey);
  }

  // The default annotation repeats the constructor's master partition value on the Java side and
  // gives the SQL value 1 for the column.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "POSTAL_ADDITIONAL_LINE1", length = 60)
  public String getPostalAdditionalLine1() {
    return (String) getPropertyImpl("postalAdditionalLine1");
  }

  @Override
  public void setPostalAdditionalLine1(String postalAdditionalLine1) {
    setPropertyImpl("postalAdditionalLine1", postalAdditionalLine1);
  }

  @Override
  @Column(name = "POSTAL_ADDITIONAL_LINE2", length = 60)
  public String getPostalAdditionalLine2() {
    return (String) getPropertyImpl("postalAdditionalLine2");
  }

  @Override
  public void setPostalAdditionalLine2(String postalAdditionalLine2) {
    setPropertyImpl("postalAdditionalLine2", postalAdditionalLine2);
  }

  @Override
  @Column(name = "POSTAL_DISPLAY_STREET", length = 60)
  public String getPostalDisplayStreet() {
    return (String) getPropertyImpl("postalDisplayStreet");
  }

  @Override
  public void setPostalDisplayStreet(String postalDisplayStreet) {
    setPropertyImpl("postalDisplayStreet", postalDisplayStreet);
  }

  @Override
  @Column(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", nullable = false)
  public GlobalTextKey getPostalPoBoxGlobalTextKey() {
    return (GlobalTextKey) getPropertyImpl("postalPoBoxGlobalTextKey");
  }

  @Override
  public void setPostalPoBoxGlobalTextKey(GlobalTextKey postalPoBoxGlobalTextKey) {
    setPropertyImpl("postalPoBoxGlobalTextKey", postalPoBoxGlobalTextKey);
  }

  @Override
  @Column(name = "POSTAL_PO_BOX_TEXT", length = 60)
  public String getPostalPoBoxText() {
    return (String) getPropertyImpl("postalPoBoxText");
  }

  @Override
  public void setPostalPoBoxText(String postalPoBoxText) {
    setPropertyImpl("postalPoBoxText", postalPoBoxText);
  }

  // The large text body is loaded lazily and marked for full-text search, so reading the other
  // properties does not fetch it.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  // Same null guard as isDefaultAddress: an unset version reads as 0 instead of failing on
  // unboxing.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Declares the usage relation for the mapping only: it joins on ADDRESS_NR without inserting or
  // updating that column and cascades nothing, and the getter always returns null, so usages are
  // loaded with BsiAddressUsage.find instead.
  @OneToMany(cascade={},fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ADDRESS_NR",referencedColumnName="ADDRESS_NR",insertable=false,updatable=false)
  private List<BsiAddressUsage> getJoinAddressUsages() {return null;}
  private void setJoinAddressUsages(List<BsiAddressUsage> joinAddressUsages){}

  // Child addresses are the rows whose MASTER_ADDRESS_NR equals this row's key; this only declares
  // the mapping, and findChildren is the way to load them.
  @OneToMany(cascade={},fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="MASTER_ADDRESS_NR",referencedColumnName="ADDRESS_NR",insertable=false,updatable=false)
  private List<BsiAddress> getJoinChildAddresses() {return null;}
  private void setJoinChildAddresses(List<BsiAddress> joinChildAddresses){}

  // Transient, so the mapping ignores it; it looks the city up by the stored key on each call
  // instead of holding a reference.
  @Transient
  public BsiCity getBsiCity() {
    // A missing key yields null rather than a lookup with a null key; the company, master address
    // and post box text getters below follow the same pattern.
    if (getCityKey() == null) {
      return null;
    }
    return JPA.get(BsiCity.class, getCityKey());
  }

  // Many-to-one mapping on CITY_NR that neither writes the column nor cascades, since the cityKey
  // property owns that value; the three join pairs below keep the same rule for their columns.
  @ManyToOne(cascade={})
  @ForeignKey(name="none")
  @JoinColumn(name="CITY_NR",referencedColumnName="CITY_NR",insertable=false,updatable=false)
  private BsiCity getJoinCity() {return null;}
  private void setJoinCity(BsiCity joinCity) {}

  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  @ManyToOne(cascade={})
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private BsiCompany getJoinCompany() {return null;}
  private void setJoinCompany(BsiCompany joinCompany) {}

  @Transient
  public BsiAddress getBsiMasterAddress() {
    if (getMasterAddressKey() == null) {
      return null;
    }
    return JPA.get(BsiAddress.class, getMasterAddressKey());
  }

  @ManyToOne(cascade={})
  @ForeignKey(name="none")
  @JoinColumn(name="MASTER_ADDRESS_NR",referencedColumnName="ADDRESS_NR",insertable=false,updatable=false)
  private BsiAddress getJoinMasterAddress() {return null;}
  private void setJoinMasterAddress(BsiAddress joinMasterAddress) {}

  @Transient
  public BsiGlobalText getBsiPostalPoBoxGlobalText() {
    if (getPostalPoBoxGlobalTextKey() == null) {
      return null;
    }
    return JPA.get(BsiGlobalText.class, getPostalPoBoxGlobalTextKey());
  }

  @ManyToOne(cascade={})
  @ForeignKey(name="none")
  @JoinColumn(name="POSTAL_PO_BOX_GLOBAL_TEXT_NR",referencedColumnName="GLOBAL_TEXT_NR",insertable=false,updatable=false)
  private BsiGlobalText getJoinPostalPoBoxGlobalText() {return null;}
  private void setJoinPostalPoBoxGlobalText(BsiGlobalText joinPostalPoBoxGlobalText) {}

  // Each non-null filter adds one equality condition on its property, and a null filter is left
  // out, so a null defaultAddressFilter means no filter while false selects non-default addresses.
  public static List<BsiAddress> find(IDomainRootKey itemKeyFilter, Uid channelUidFilter, Boolean defaultAddressFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiAddress").toContribution();
    // Each filter value is registered in binds and the condition refers to that bound value, which
    // applyQueryParameters later supplies to the query.
    if (itemKeyFilter != null) contrib.where(QL.eq("itemKey", binds.setDomainKey(itemKeyFilter)));
    if (channelUidFilter != null) contrib.where(QL.eq("channelUid", binds.setUid(channelUidFilter)));
    if (defaultAddressFilter != null) contrib.where(QL.eq("defaultAddress", binds.setBoolean(defaultAddressFilter)));
    // With all three filters null no condition exists and an empty list is returned instead of the
    // whole table; find(null, null, null) returns empty, while find(null, null, true) queries
    // every default address.
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.<BsiAddress>emptyList();
    }
    // The QL text runs as a SQL92 query mapped to BsiAddress, with the collected bind values
    // applied before list() executes it.
    List<BsiAddress> result = binds.applyQueryParameters(
      JPA.createSQL92Query(BsiAddress.class, contrib.toString())
    ).list();
    return result;
  }

  // Uses the same rules as find: each non-null filter adds a bound equality condition, and with
  // both filters null the result is an empty list without a query.
  public static List<BsiAddress> findChildren(AddressKey masterAddressKeyFilter, IDomainRootKey itemKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiAddress").toContribution();
    if (masterAddressKeyFilter != null) contrib.where(QL.eq("masterAddressKey", binds.setAddressKey(masterAddressKeyFilter)));
    if (itemKeyFilter != null) contrib.where(QL.eq("itemKey", binds.setDomainKey(itemKeyFilter)));
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.<BsiAddress>emptyList();
    }
    List<BsiAddress> result = binds.applyQueryParameters(
      JPA.createSQL92Query(BsiAddress.class, contrib.toString())
    ).list();
    return result;
  }
}
