/*
 * Maps BSI_CASE_FRAME_ITEM, which links entities to a case frame. Each row pairs a CASE_FRAME_NR
 * with an item identified by ITEM_TYPE_ID and ITEM_KEY0_NR, and flags whether that item is the
 * master. Because the three columns form the composite primary key, one item can be linked to a
 * given frame only once. The declared finder "find" looks a row up by frame key and item key.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Entities that are linked to a case frame.
 */
@Table(name = "BSI_CASE_FRAME_ITEM")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CASE_FRAME_ITEMX1", columnNames = {"CASE_FRAME_NR"}),
    @DatabaseIndex(name = "BSI_CASE_FRAME_ITEMX2", columnNames = {"ITEM_KEY0_NR"})
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinCaseFrame", fromColumn = "CASE_FRAME_NR", toEntity = IBsiCaseFrame.class, toColumn = "CASE_FRAME_NR")
}, oneToMany = {})
@MetaFinders(value = {
    @MetaFinder(propertyNames = {"caseFrameKey", "itemKey"}, name = "find")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseFrameItem
  extends IPersistenceEntity<CaseFrameItemKey> {

  // The composite key is the only writable mapping of its three columns. The frame and item
  // getters below read the same columns with insertable and updatable set to false, so changing
  // either side of a link means replacing the composite key.
  @Id
  @Columns(columns = {
      @Column(name = "CASE_FRAME_NR", nullable = false),
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  CaseFrameItemKey getCompositeKey();

  void setCompositeKey(CaseFrameItemKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "CASE_FRAME_NR", nullable = false, updatable = false, insertable = false)
  CaseFrameKey getCaseFrameKey();

  // The DynamicDomainRootKey type rebuilds the item key from the type id and key0 columns, so one
  // column pair can hold keys of any domain entity type. Only key0 is indexed
  // (BSI_CASE_FRAME_ITEMX2).
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getItemKey();

  // IS_MASTER feeds IBsiCaseFrameStatsView, which uses it to report whether a frame has a master
  // and that master's type id and key0.
  @Column(name = "IS_MASTER", nullable = false)
  boolean isMaster();

  void setMaster(boolean master);
}
