/*
 * Maps the link table between cases and attribute values: one row ties one case to one value of
 * one attribute. Identity comes from the composite key over case, attribute and value, so the same
 * triple cannot be stored twice. The single-column getters read the same columns only for queries
 * and joins.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseListKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * ITEM_NR joins back to the case's CASE_NR through joinItem, and IBsiCase reaches these rows
 * through joinCaseLists. The two indexes serve lookups by attribute or by value alone. The finder
 * named find takes case, attribute and value key together.
 */
@Table(name = "BSI_CASE_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(
        columnNames = {"ATTRIBUTE_UID"},
        name = "BSI_CASE_LISTX1"),
    @DatabaseIndex(
        columnNames = {"ATTRIBUTE_VALUE_NR"},
        name = "BSI_CASE_LISTX2")
})
@MetaJoins(
    manyToOne = {@MetaManyToOne(
        toEntity = IBsiCase.class,
        toColumn = "CASE_NR",
        fromColumn = "ITEM_NR",
        property = "joinItem")
    },
    oneToMany = {})
@MetaFinders(value = @MetaFinder(
    name = "find",
    propertyNames = {"itemKey", "attributeUid", "attributeValueKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseList extends IPersistenceEntity<CaseListKey>, IBsiList<CaseKey, BsiCase, CaseListKey> {
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  // The three columns are written only through this key. To change a case, attribute or value, the
  // composite key must be changed.
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  @Id
  public CaseListKey getCompositeKey();

  public void setCompositeKey(CaseListKey compositeKey);

  // Marked insertable = false and updatable = false, because the same column is already written
  // through the composite key. A second writable mapping of one column would conflict.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public CaseKey getItemKey();

  // Read-only for the same reason as getItemKey. @Override ties it to the getter declared in
  // IBsiList.
  @Override
  @Type(type = "Uid_108196")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid();

  // Read-only like the other two columns; indexed on its own in BSI_CASE_LISTX2.
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey();
}
