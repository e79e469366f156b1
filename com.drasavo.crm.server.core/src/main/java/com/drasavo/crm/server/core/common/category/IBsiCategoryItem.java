/*
 * Maps rows of BSI_CATEGORY_ITEM, each linking one category to one item whose key can belong to
 * any domain type. The three key columns are mapped once as the writable composite key and again
 * as read-only category and item properties. Those properties drive both the join to the category
 * entity and the "find" finder. Rows use single-table inheritance with an integer DTYPE
 * discriminator, and this base type is stored as 0.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.category.CategoryItemKey;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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

@Table(name = "BSI_CATEGORY_ITEM")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "CATEGORY_NR", toEntity = IBsiCategory.class, toColumn = "CATEGORY_NR", property = "joinCategory")
  },
  oneToMany = {
  })
@MetaFinders({
  // Category plus item key together cover all three composite key columns, so this finder matches
  // at most one row.
  @MetaFinder(name = "find", propertyNames = {
      "categoryKey",
      "itemKey",
    }
  )
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCategoryItem extends IPersistenceEntity<CategoryItemKey> {
  // The key spans the category number, the item type id and the item's key number, and each must
  // be non-null.
  @Id
  @Columns(columns = {
    @Column(name = "CATEGORY_NR", nullable = false),
    @Column(name = "ITEM_TYPE_ID", nullable = false),
    @Column(name = "ITEM_KEY0_NR", nullable = false)
  }
  )
  CategoryItemKey getCompositeKey();

  void setCompositeKey(CategoryItemKey value);

  // VERSION_ID is non-null, so it must be set before the row is inserted.
  void setVersionId(long value);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only, because CATEGORY_NR is already written through the composite key, and JPA allows
  // only one writable mapping per column.
  @Column(name = "CATEGORY_NR", nullable = false, insertable = false, updatable = false)
  CategoryKey getCategoryKey();

  // Reads the item type id and key number, the last two key columns, as one domain key through the
  // custom Hibernate type; the property names follow the column order.
  @Columns(columns = {
    @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false),
    @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false)
  }
  )
  @ColumnPropertyNames({
    "typeId",
    "key0",
  }
  )
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getItemKey();
}
