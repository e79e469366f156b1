/*
 * Maps rows of BSI_CATEGORY_USER, each linking one category to one user by a two-column composite
 * key. The same columns are exposed again as read-only category and user properties, which the
 * joins and the "find" finder use. USER_NR is joined both to the person table on PERSON_NR and to
 * the user table, and the user join is declared without a reverse join. Single-table inheritance
 * with an integer DTYPE discriminator stores this base type as 0.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.CategoryUserKey;
import com.drasavo.crm.shared.core.user.UserKey;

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

@Table(name = "BSI_CATEGORY_USER")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "CATEGORY_NR", toEntity = IBsiCategory.class, toColumn = "CATEGORY_NR", property = "joinCategory"),
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"),
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false)
  },
  oneToMany = {
  })
@MetaFinders({
  // Category and user key together form the whole composite key, so this finder matches at most
  // one row.
  @MetaFinder(name = "find", propertyNames = {
      "categoryKey",
      "userKey",
    }
  )
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCategoryUser extends IPersistenceEntity<CategoryUserKey> {
  // Both key columns are non-null, so a row exists at most once per category and user.
  @Id
  @Columns(columns = {
    @Column(name = "CATEGORY_NR", nullable = false),
    @Column(name = "USER_NR", nullable = false)
  }
  )
  CategoryUserKey getCompositeKey();

  void setCompositeKey(CategoryUserKey value);

  // VERSION_ID is non-null and has to be set before insert.
  void setVersionId(long value);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only, because the column is already written through the composite key; a second writable
  // mapping of the same column would conflict in JPA.
  @Column(name = "CATEGORY_NR", nullable = false, insertable = false, updatable = false)
  CategoryKey getCategoryKey();

  // Also a read-only repeat of a key column, used by the person and user joins declared above.
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  UserKey getUserKey();
}
