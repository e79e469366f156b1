/*
 * Read-only entity over the distinct pairs of case and linked item found in the case step item
 * table. Each row maps the case number as the key and the item type and item key columns as one
 * composite domain key. Hibernate reads it through a subselect rather than a table, so it can be
 * queried but not written.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Subselect;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * The subselect returns one row per distinct case and item pair and a constant DTYPE of 0, which
 * matches the integer discriminator value declared below. Synchronize makes Hibernate flush
 * pending changes to BSI_CASE_STEP_ITEM before it queries this view, so results reflect unsaved
 * edits in the same session.
 */
@Immutable
@Subselect("SELECT DISTINCT"
    + "  0 DTYPE, "
    + " CSE.CASE_NR, "
    + "CSE.ITEM_TYPE_ID AS ITEM_TYPE_ID, "
    + " CSE.ITEM_KEY0_NR AS ITEM_KEY0_NR "
    + " FROM BSI_CASE_STEP_ITEM CSE "
    + " WHERE 1=1 "
)
@Synchronize("BSI_CASE_STEP_ITEM")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseItemDistinctView extends AbstractPersistenceEntityWithSingleKey<CaseKey> implements IBsiCaseItemDistinctView {
  private static final long serialVersionUID = 1L;

  /**
   * The case number column serves as the identifier. Values are kept in the generic property store
   * under the name "key".
   */
  @Override
  @Id
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getKey() {
    return (CaseKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CaseKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * Two non-null columns are combined into one IDomainRootKey by the DynamicDomainRootKey type.
   * ColumnPropertyNames maps the type column to typeId and the key column to key0, which are the
   * dotted paths exposed in BsiCaseItemDistinctView_.
   */
  @Override
  @Columns(
      columns = {
          @Column(name = "ITEM_TYPE_ID", nullable = false),
          @Column(name = "ITEM_KEY0_NR", nullable = false)
      })
  @ColumnPropertyNames(
      value = {
          "typeId", "key0"
      })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }
}
