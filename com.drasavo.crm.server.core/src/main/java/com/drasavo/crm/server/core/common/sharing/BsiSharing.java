/*
 * Maps one sharing row, which links an item key to a recipient key, to the BSI_SHARING table. Each
 * accessor reads or writes a named value held by the inherited base class, and the JPA and
 * Hibernate annotations sit on the getters, so the entity uses property access. The item and the
 * recipient are each stored as a two-column composite key of type id and key0.
 */
package com.drasavo.crm.server.core.common.sharing;

import com.drasavo.crm.shared.core.common.sharing.SharingKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Under single-table inheritance, subclasses would share BSI_SHARING and be told apart by the
 * integer DTYPE column, which is 0 for this class. The unique constraint allows at most one row
 * for each pair of item type and key with recipient type and key.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Table(name = "BSI_SHARING", uniqueConstraints = {@UniqueConstraint(columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID", "RECIPIENT_KEY0_NR", "RECIPIENT_TYPE_ID"})})
public class BsiSharing extends AbstractPersistenceEntityWithSingleKey<SharingKey> implements IBsiSharing {

  private static final long serialVersionUID = 1L;

  // The key comes from the DomainKeySequenceGenerator strategy, which is given sequence BSI_SEQ,
  // initial value 1000000000 and increment 1.
  @Override
  @Id
  @Column(name = "SHARING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public SharingKey getKey() {
    // The cast throws ClassCastException if anything other than a SharingKey was stored under
    // "key".
    return (SharingKey) super.getPropertyImpl("key");
  }

  @Override
  public void setKey(SharingKey key) {
    super.setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) super.getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    super.setPropertyImpl("evtCreate", evtCreate);
  }

  // ColumnPropertyNames pairs the key's typeId and key0 with ITEM_TYPE_ID and ITEM_KEY0_NR in that
  // order, and the DynamicDomainRootKey type converts between those two columns and the key
  // object; both columns are declared not null.
  @Override
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) super.getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    super.setPropertyImpl("itemKey", itemKey);
  }

  // The recipient uses the same two-column layout as the item, but its type column also declares
  // precision 19 and scale 0, wide enough for any long value.
  @Override
  @Columns(columns = {@Column(name = "RECIPIENT_TYPE_ID", nullable = false, scale = 0, precision = 19), @Column(name = "RECIPIENT_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getRecipientKey() {
    return (IDomainRootKey) super.getPropertyImpl("recipientKey");
  }

  @Override
  public void setRecipientKey(IDomainRootKey recipientKey) {
    super.setPropertyImpl("recipientKey", recipientKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long result = (Long) super.getPropertyImpl("versionId");
    // A version that was never set reads as null and is returned as 0, so a new entity reports
    // version 0 instead of failing on unboxing.
    return (result != null ? (long) result : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    super.setPropertyImpl("versionId", Long.valueOf(versionId));
  }

}
