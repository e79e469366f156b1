/*
 * Maps BSI_CATEGORY_USER rows that link a category to a user, keyed by a composite of CATEGORY_NR
 * and USER_NR. getCategoryKey and getUserKey read those parts from the composite key and are
 * mapped read-only on the same columns. The category, user and person behind the user are loaded
 * through JPA on each call. Private join accessors declare the same links for queries, and find
 * filters rows by category, user or both.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.CategoryUserKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name = "BSI_CATEGORY_USER")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {BsiCategoryUser_.categoryKey, BsiCategoryUser_.userKey})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiCategoryUser extends AbstractPersistenceEntityWithCompositeKey<CategoryUserKey> implements IBsiCategoryUser {

  private static final long serialVersionUID = 1l;

  public BsiCategoryUser() {
  }

  // The two id columns are mapped again below as read-only properties. Changing either side of a
  // link means setting a new composite key.
  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "CATEGORY_NR", nullable = false),
          @Column(name = "USER_NR", nullable = false)
      })
  public CategoryUserKey getCompositeKey() {
    return (CategoryUserKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CategoryUserKey value) {
    setPropertyImpl("compositeKey", value);
  }

  @Override
  @Column(name = "CATEGORY_NR", nullable = false, insertable = false, updatable = false)
  public CategoryKey getCategoryKey() {
    // Null until a composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getCategoryKey() : null;
  }

  // Discards its argument; the value always comes from the composite key.
  private void setCategoryKey(CategoryKey value) {
  }

  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    // Like the category key, this is derived from the composite key and is null when that is
    // unset.
    return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
  }

  // Discards its argument, just as setCategoryKey does.
  private void setUserKey(UserKey value) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than throwing on unboxing null.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }

  @Transient
  public BsiCategory getBsiCategory() {
    // A missing composite key leaves the category key null. In that case null is returned without
    // a lookup.
    if (getCategoryKey() == null) {
      return null;
    }
    return JPA.get(BsiCategory.class, getCategoryKey());
  }

  // Query-only join to the category through CATEGORY_NR. Its getter returns null and its setter
  // drops the value.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CATEGORY_NR", referencedColumnName = "CATEGORY_NR", updatable = false, insertable = false)
  private BsiCategory getJoinCategory() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCategory(BsiCategory value) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // With a user key present, it is converted by toPersonKey and the person is fetched on each
    // call.
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Query-side form of the user-to-person link, pairing USER_NR with PERSON_NR as getBsiPerson
  // does through toPersonKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", updatable = false, insertable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson value) {
  }

  @Transient
  public BsiUser getBsiUser() {
    // Fetches the user under the user key itself, with no conversion, or returns null when the key
    // is unset.
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", updatable = false, insertable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser value) {
  }

  // Each non-null filter adds a where part with its value registered in CoreBinds. The bindings
  // are applied to the query before it is listed.
  public static List<BsiCategoryUser> find(CategoryKey categoryKeyFilter, UserKey userKeyFilter) {
    CoreBinds b = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiCategoryUser.class.getSimpleName())
        .toContribution();
    if (categoryKeyFilter != null) {
      contrib.where(QL.eq(BsiCategoryUser_.categoryKey, b.setCategoryKey(categoryKeyFilter)));
    }
    if (userKeyFilter != null) {
      contrib.where(QL.eq(BsiCategoryUser_.userKey, b.setUserKey(userKeyFilter)));
    }
    // Both filters null means no where part. An empty list is returned instead of the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return b.applyQueryParameters(JPA.createSQL92Query(BsiCategoryUser.class, contrib.toString())).list();
  }
}
