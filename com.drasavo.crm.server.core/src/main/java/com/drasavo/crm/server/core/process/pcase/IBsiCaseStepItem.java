/*
 * Declares the persistent row in BSI_CASE_STEP_ITEM that ties one case step to one domain entity
 * of any type. The primary key is the step's own CASE_STEP_NR, so each step has at most one item,
 * which IBsiCaseStep reaches through joinCaseStepItem. The row also repeats CASE_NR and carries an
 * IS_LAST flag.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The only index pairs CASE_NR with ITEM_TYPE_ID, which serves searches for items of one entity
 * type within a case.
 */
@Table(name = "BSI_CASE_STEP_ITEM")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_CASE_STEP_ITEMX1", columnNames = {"CASE_NR", "ITEM_TYPE_ID"})})
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinCase", toEntity = IBsiCase.class, fromColumn = "CASE_NR", toColumn = "CASE_NR"),
    @MetaManyToOne(property = "joinCaseStep", toEntity = IBsiCaseStep.class, fromColumn = "CASE_STEP_NR", toColumn = "CASE_STEP_NR")
  }, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseStepItem extends IPersistenceEntity<CaseStepKey> {

  // No generator is declared, so the key must be set to an existing step's key before the row is
  // persisted.
  @Id
  @Column(name = "CASE_STEP_NR", nullable = false)
  public CaseStepKey getKey();

  public void setKey(CaseStepKey key);

  @Override
  public void setVersionId(long versionId);

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // The referenced entity is stored across two non-null columns, its type id and its first key
  // number, which the DynamicDomainRootKey type maps to the properties typeId and key0.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey();

  public void setItemKey(IDomainRootKey itemKey);

  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey();

  public void setCaseKey(CaseKey caseKey);

  // Stored as a one-digit number with zero scale and never null.
  @Column(name = "IS_LAST", nullable = false, scale = 0, precision = 1)
  public boolean isLast();

  public void setLast(boolean last);
}
