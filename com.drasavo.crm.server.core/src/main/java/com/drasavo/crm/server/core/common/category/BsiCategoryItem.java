/*
 * Maps BSI_CATEGORY_ITEM rows, which attach a domain item to a category, keyed by category number
 * plus the item's type id and key number. getCategoryKey and getItemKey read parts of the
 * composite key and are mapped read-only on the same columns, so the composite key is the only
 * writable source for them. find runs a filtered query through JPA, and getBsiCategory loads the
 * owning category on demand.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.category.CategoryItemKey;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Collections;
import java.util.List;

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
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_CATEGORY_ITEM")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {BsiCategoryItem_.categoryKey, BsiCategoryItem_.itemKey})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiCategoryItem extends AbstractPersistenceEntityWithCompositeKey<CategoryItemKey> implements IBsiCategoryItem {

  private static final long serialVersionUID = 1l;

  public BsiCategoryItem() {
  }

  // The three id columns are mapped again below as read-only properties. Moving an item to another
  // category, or changing the item, means setting a whole new composite key.
  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "CATEGORY_NR", nullable = false),
          @Column(name = "ITEM_TYPE_ID", nullable = false),
          @Column(name = "ITEM_KEY0_NR", nullable = false)
      })
  public CategoryItemKey getCompositeKey() {
    return (CategoryItemKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CategoryItemKey value) {
    setPropertyImpl("compositeKey", value);
  }

  @Override
  @Column(name = "CATEGORY_NR", nullable = false, insertable = false, updatable = false)
  public CategoryKey getCategoryKey() {
    // Null while no composite key is set, for example on a freshly constructed entity.
    return getCompositeKey() != null ? getCompositeKey().getCategoryKey() : null;
  }

  // Discards its argument. The category key always stays whatever the composite key holds.
  private void setCategoryKey(CategoryKey value) {
  }

  // A two-column value read through the DynamicDomainRootKey type. Its parts are named typeId and
  // key0, which BsiCategoryItem_.itemKey_typeId and itemKey_key0 address.
  @Override
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false, updatable = false, insertable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false, updatable = false, insertable = false)
  })
  public IDomainRootKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  @SuppressWarnings("unused")
  private void setItemKey(IDomainRootKey value) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing on unboxing null.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }

  @Transient
  public BsiCategory getBsiCategory() {
    // The category key is null whenever the composite key is. The lookup is then skipped and null
    // returned.
    if (getCategoryKey() == null) {
      return null;
    }
    return JPA.get(BsiCategory.class, getCategoryKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CATEGORY_NR", referencedColumnName = "CATEGORY_NR", updatable = false, insertable = false)
  private BsiCategory getJoinCategory() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCategory(BsiCategory value) {
  }

  // Each non-null filter adds one where part comparing a property path with a value registered in
  // CoreBinds. Those values are applied to the query just before list() runs it.
  public static List<BsiCategoryItem> find(CategoryKey categoryKeyFilter, IDomainRootKey itemKeyFilter) {
    CoreBinds b = new CoreBinds();
    // Selects from the entity's simple class name, the same text BsiCategoryItem_.TABLE holds.
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiCategoryItem.class.getSimpleName())
        .toContribution();
    if (categoryKeyFilter != null) {
      contrib.where(QL.eq(BsiCategoryItem_.categoryKey, b.setCategoryKey(categoryKeyFilter)));
    }
    if (itemKeyFilter != null) {
      contrib.where(QL.eq(BsiCategoryItem_.itemKey, b.setDomainKey(itemKeyFilter)));
    }
    // With both filters null there is no where part. An empty list is returned rather than every
    // row of the table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return b.applyQueryParameters(JPA.createSQL92Query(BsiCategoryItem.class, contrib.toString())).list();
  }
}
