/*
 * Declares the persistent properties of an item summary, keyed by ItemSummaryKey, with the same
 * table, inheritance, column and type mapping that BsiItemSummary carries. MetaEntity ties the
 * contract to AbstractPersistenceEntityWithSingleKey as base class, JPA as wrapper and CoreBinds
 * as binds class. The mapping annotations are written out in both types, so a mapping change
 * belongs in both.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_ITEM_SUMMARY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiItemSummary extends IPersistenceEntity<ItemSummaryKey> {
  /**
   * Keys come from sequence BSI_SEQ through DomainKeySequenceGenerator, configured with initial
   * value 1000000000 and increment 1.
   */
  @Id
  @Column(name = "ITEM_SUMMARY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ItemSummaryKey getKey();

  void setKey(ItemSummaryKey key);

  void setVersionId(long versionId);

  /**
   * Non-null column; BsiItemSummary returns 0 when the value was never set.
   */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  /**
   * Non-null and converted by the Hibernate type named IDomainKeyDescriptor.
   */
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)
  @Type(type = "IDomainKeyDescriptor")
  IDomainKeyDescriptor getItemKeyDescriptor();

  void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor);

  /**
   * The only string column here that declares neither a length nor nullability.
   */
  @Column(name = "GLOBAL_KEY")
  String getGlobalKey();

  void setGlobalKey(String globalKey);

  /**
   * Serialized form data kept in a lazily fetched LOB with a declared length of 2000000000.
   */
  @Column(name = "SEARCH_FORM_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getSearchFormData();

  void setSearchFormData(byte[] searchFormData);

  @Column(name = "DESCRIPTOR", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getDescriptor();

  void setDescriptor(byte[] descriptor);

  /**
   * One-digit, non-null column backing the boolean; an unset value reads as false in
   * BsiItemSummary.
   */
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();

  void setActive(boolean isActive);

  /**
   * Non-null numeric column of precision 19 exposed as int; an unset value reads as 0.
   */
  @Column(name = "SORTCODE", nullable = false, precision = 19, scale = 0)
  int getSortcode();

  void setSortcode(int sortcode);

  /**
   * MetaDefaultValue supplies the master partition UID in Java and 1 in SQL, and the
   * BsiItemSummary constructor presets the same UID.
   */
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);
}
