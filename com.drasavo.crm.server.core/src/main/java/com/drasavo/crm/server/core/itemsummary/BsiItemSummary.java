/*
 * Maps one row of the BSI_ITEM_SUMMARY table as a JPA entity keyed by ItemSummaryKey and
 * implements IBsiItemSummary. Each getter and setter reads or writes a named property through
 * getPropertyImpl and setPropertyImpl from AbstractPersistenceEntityWithSingleKey, using the same
 * names listed in BsiItemSummary_. The primitive getters turn an unset property into false or 0.
 * The constructor presets the partition, so a new instance already fills the non-null
 * PARTITION_UID column.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;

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
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: subtypes share BSI_ITEM_SUMMARY and are told apart by the integer
 * DTYPE column, where rows of this base type carry 0.
 */
@Table(name = "BSI_ITEM_SUMMARY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiItemSummary extends AbstractPersistenceEntityWithSingleKey<ItemSummaryKey> implements IBsiItemSummary {

  private static final long serialVersionUID = 1L;

  /**
   * Presets the master partition, the same value that MetaDefaultValue declares on
   * getPartitionUid, so an entity persisted without an explicit partition still meets the non-null
   * column.
   */
  public BsiItemSummary() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * The key is assigned on persist by DomainKeySequenceGenerator from sequence BSI_SEQ, configured
   * with initial value 1000000000 and increment 1.
   */
  @Id
  @Column(name = "ITEM_SUMMARY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public ItemSummaryKey getKey() {
    return (ItemSummaryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ItemSummaryKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isActive() {
    Boolean val = (Boolean) getPropertyImpl("active");
    // An unset property comes back as null, and unboxing it directly would throw
    // NullPointerException; a fresh entity therefore reports false until setActive is called.
    if (val != null) {
      return val;
    }

    return false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  /**
   * Serialized bytes are kept in a lazily fetched LOB, so loading the entity need not read this
   * column until the value is used.
   */
  @Column(name = "DESCRIPTOR", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Override
  public byte[] getDescriptor() {
    return (byte[]) getPropertyImpl("descriptor");
  }

  @Override
  public void setDescriptor(byte[] descriptor) {
    setPropertyImpl("descriptor", descriptor);
  }

  /**
   * DISPLAY_NAME holds at most 60 characters, and neither accessor here checks the length.
   */
  @Column(name = "DISPLAY_NAME", length = 60)
  @Override
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Column(name = "GLOBAL_KEY")
  @Override
  public String getGlobalKey() {
    return (String) getPropertyImpl("globalKey");
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl("globalKey", globalKey);
  }

  /**
   * Converted by the Hibernate type registered as IDomainKeyDescriptor; the column is non-null, so
   * a row needs an item key descriptor before it is written.
   */
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)
  @Type(type = "IDomainKeyDescriptor")
  @Override
  public IDomainKeyDescriptor getItemKeyDescriptor() {
    return (IDomainKeyDescriptor) getPropertyImpl("itemKeyDescriptor");
  }

  @Override
  public void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
    setPropertyImpl("itemKeyDescriptor", itemKeyDescriptor);
  }

  /**
   * Mapped with the Hibernate type named Uid_71063; MetaDefaultValue gives the master partition
   * UID on the Java side and 1 on the SQL side.
   */
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Override
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Column(name = "SEARCH_FORM_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Override
  public byte[] getSearchFormData() {
    return (byte[]) getPropertyImpl("searchFormData");
  }

  @Override
  public void setSearchFormData(byte[] searchFormData) {
    setPropertyImpl("searchFormData", searchFormData);
  }

  /**
   * The column has precision 19, while the property is cast to Integer and returned as int; null
   * gives 0.
   */
  @Column(name = "SORTCODE", nullable = false, precision = 19, scale = 0)
  @Override
  public int getSortcode() {
    Integer val = (Integer) getPropertyImpl("sortcode");
    if (val != null) {
      return val;
    }

    return 0;
  }

  @Override
  public void setSortcode(int sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // Null gives 0, so an entity whose version was never set reads as version 0.
    Long val = (Long) getPropertyImpl("versionId");
    if (val != null) {
      return val;
    }

    return 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
