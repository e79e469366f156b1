/*
 * Gives a read-only view of which items are linked to each case. The case-step-item table is
 * queried with DISTINCT so repeated links between one case and one item appear once. Each row
 * exposes the case key and the linked item's key, built from a type id and a number.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Subselect;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * DTYPE is supplied as the constant 0 because the view has no such column, yet the inheritance
 * mapping requires one to match the discriminator value. DISTINCT covers case, item type and item
 * key together. The WHERE clause is always true, so every row of the item table is included.
 */
@Subselect(
    value = "SELECT DISTINCT "
        + " 0 DTYPE, "
        + " CSE.CASE_NR, CSE.ITEM_TYPE_ID AS ITEM_TYPE_ID, "
        + " CSE.ITEM_KEY0_NR AS ITEM_KEY0_NR "
        + " FROM BSI_CASE_STEP_ITEM CSE "
        + " WHERE 1=1 ")
@Synchronize(value = "BSI_CASE_STEP_ITEM")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Immutable
public interface IBsiCaseItemDistinctView extends IPersistenceEntity<CaseKey> {
  @Id
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getKey();

  public void setKey(CaseKey key);

  @ColumnPropertyNames({"typeId", "key0"})
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey();

  public void setItemKey(IDomainRootKey domainRootKey);
}
