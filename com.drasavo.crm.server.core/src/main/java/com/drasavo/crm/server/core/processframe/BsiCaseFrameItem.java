package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Entity of table BSI_CASE_FRAME_ITEM, as declared by {@link IBsiCaseFrameItem}: links an entity
 * (any domain root key) to a case frame. The case frame key and the item key are both derived from
 * the composite key.
 */
@Entity
@Table(name = "BSI_CASE_FRAME_ITEM")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CASE_FRAME_ITEMX1", columnNames = {"CASE_FRAME_NR"}),
    @DatabaseIndex(name = "BSI_CASE_FRAME_ITEMX2", columnNames = {"ITEM_KEY0_NR"})})
public class BsiCaseFrameItem extends AbstractPersistenceEntityWithCompositeKey<CaseFrameItemKey> implements IBsiCaseFrameItem {
  private static final long serialVersionUID = 1L;

  // The three key columns are the primary key, so a given item (type id plus key0) can be linked
  // to a given frame only once. The same columns are mapped again, read-only, by getCaseFrameKey
  // and getItemKey, so the composite key is the only way to change them.
  @Override
  @Id
  @Columns(columns = {@Column(name = "CASE_FRAME_NR", nullable = false), @Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false)})
  public CaseFrameItemKey getCompositeKey() {
    // A key that was never set reads as null, and the derived getters below then return null as
    // well.
    return (CaseFrameItemKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CaseFrameItemKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Maps the first key column a second time, read-only: it changes only with the composite key.
  @Override
  @Column(name = "CASE_FRAME_NR", nullable = false, insertable = false, updatable = false)
  public CaseFrameKey getCaseFrameKey() {
    return getCompositeKey() != null ? getCompositeKey().getCaseFrameKey() : null;
  }

  // value is part of the composite key, so nothing is stored here
  private void setCaseFrameKey(CaseFrameKey caseFrameKey) {
  }

  // The item key is rebuilt from the type id and key0 columns through the DynamicDomainRootKey
  // type. The property names typeId and key0 must match the "itemKey.typeId" and "itemKey.key0"
  // paths that BsiCaseFrameItem_aliased builds.
  @Override
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false), @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  // value is part of the composite key, so nothing is stored here
  private void setItemKey(IDomainRootKey itemKey) {
  }

  @Override
  @Column(name = "IS_MASTER", nullable = false)
  public boolean isMaster() {
    // An unset master flag reads as false, not null, which matches the non-null column.
    Boolean value = (Boolean) getPropertyImpl("master");
    return value != null ? value : false;
  }

  @Override
  public void setMaster(boolean master) {
    setPropertyImpl("master", master);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  // Query-only join to the case frame; the getter always returns null and no foreign key
  // constraint is generated.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  private BsiCaseFrame getJoinCaseFrame() {
    return null;
  }

  private void setJoinCaseFrame(BsiCaseFrame joinCaseFrame) {
  }
}
