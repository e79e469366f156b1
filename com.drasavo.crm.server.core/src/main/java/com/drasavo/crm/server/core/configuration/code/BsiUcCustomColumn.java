/*
 * Maps a row of BSI_UC_CUSTOM_COLUMN to a JPA entity keyed by a Uid. Every property is kept in the
 * base class's property store through getPropertyImpl and setPropertyImpl, under names that match
 * the BsiUcCustomColumn_ constants. The key column CUSTOM_COLUMN_UID also points at a BsiUc row,
 * which getBsiUc loads by the same key. Primitive getters turn an unset property into a default.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance with an integer DTYPE discriminator, and rows of this base type
 * carry 0.
 */
@Entity
@Table(name="BSI_UC_CUSTOM_COLUMN")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiUcCustomColumn extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcCustomColumn {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name="CUSTOM_COLUMN_UID", nullable=false)
  @Type(type="Uid_106669")
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * Serialized column data is a lazily fetched large object, so it need not be loaded with the
   * rest of the row.
   */
  @Override
  @Column(name="COLUMN_DATA", length=2000000000)
  @Basic(fetch=FetchType.LAZY)
  @Lob
  @ColumnContent(contentType=ColumnContentType.SERIALIZED_DATA)
  public byte[] getColumnData() {
    return (byte[]) getPropertyImpl("columnData");
  }

  @Override
  public void setColumnData(byte[] columnData) {
    setPropertyImpl("columnData", columnData);
  }

  @Override
  @Column(name="CUSTOM_TABLE_UID", nullable=false)
  @Type(type="Uid_106720")
  public Uid getCustomTableUid() {
    return (Uid) getPropertyImpl("customTableUid");
  }

  @Override
  public void setCustomTableUid(Uid customTableUid) {
    setPropertyImpl("customTableUid", customTableUid);
  }

  @Override
  @Column(name="ITEM_KEY_DESCRIPTOR", nullable=false)
  @Type(type="IDomainKeyDescriptor")
  public IDomainKeyDescriptor getItemKeyDescriptor() {
    return (IDomainKeyDescriptor) getPropertyImpl("itemKeyDescriptor");
  }

  @Override
  public void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
    setPropertyImpl("itemKeyDescriptor", itemKeyDescriptor);
  }

  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    // An unset versionId reads as 0 rather than failing when a null Long is unboxed.
    Long versionId = (Long) getPropertyImpl("versionId");
    return versionId != null ? versionId : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiUc getBsiUc() {
    // With no key set there is no row to look up, so null is returned without a query.
    if (getKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUc.class, getKey());
    }
  }

  /**
   * Reuses CUSTOM_COLUMN_UID as a read-only reference to UC_UID, with no foreign key constraint.
   * Because insertable and updatable are off, the column is written only through the key. The
   * accessors hold nothing, so joinUc exists only for mapping and queries.
   */
  @ForeignKey(name="none")
  @ManyToOne()
  @JoinColumn(name="CUSTOM_COLUMN_UID", referencedColumnName="UC_UID", insertable=false, updatable=false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }
}
