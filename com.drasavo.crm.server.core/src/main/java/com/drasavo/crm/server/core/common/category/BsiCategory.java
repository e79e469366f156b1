/*
 * Maps the BSI_CATEGORY table as a JPA entity. Each property is kept in the base class's property
 * store, reached by string name through getPropertyImpl and setPropertyImpl. Private join
 * accessors carry only mapping annotations: their getters return null and their setters drop the
 * value. They give queries paths to category items, category users, persons and users. The public
 * getBsiPerson and getBsiUser instead load the related row through JPA on each call.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * All rows share one table. The integer DTYPE column tells subclasses apart, and plain BsiCategory
 * rows carry 0 there.
 */
@Entity
@Table(name = "BSI_CATEGORY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiCategory extends AbstractPersistenceEntityWithSingleKey<CategoryKey> implements IBsiCategory {

  private static final long serialVersionUID = 1l;

  public BsiCategory() {
  }

  /**
   * Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator. It is given
   * initial_value 1000000000 and increment_size 1.
   */
  @Override
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @Column(name = "CATEGORY_NR", nullable = false)
  public CategoryKey getKey() {
    // Getter and setter are tied only by the string "key". Both must use exactly the same name to
    // reach the same stored value.
    return (CategoryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CategoryKey value) {
    setPropertyImpl("key", value);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE")
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date value) {
    setPropertyImpl("evtCreate", value);
  }

  @Override
  @Column(name = "NAME", length = 60)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String value) {
    setPropertyImpl("name", value);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey value) {
    setPropertyImpl("userKey", value);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A version never set is null in the store. It reads as 0 rather than unboxing null, which
    // would throw NullPointerException.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long value) {
    // The long is autoboxed to Long, matching the cast in getVersionId.
    setPropertyImpl("versionId", value);
  }

  /**
   * Join path from CATEGORY_NR to the category item rows, for queries only. Marking it neither
   * insertable nor updatable means nothing is written through it, and Java callers always get
   * null.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CATEGORY_NR", referencedColumnName = "CATEGORY_NR", updatable = false, insertable = false)
  private List<BsiCategoryItem> getJoinCategoryItems() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCategoryItems(List<BsiCategoryItem> value) {
  }

  /**
   * Same pattern as the item join, reaching category user rows through the shared CATEGORY_NR.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CATEGORY_NR", referencedColumnName = "CATEGORY_NR", updatable = false, insertable = false)
  private List<BsiCategoryUser> getJoinCategoryUsers() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCategoryUsers(List<BsiCategoryUser> value) {
  }

  /**
   * Returns null without a lookup when no user key is set. Otherwise it converts the user key with
   * toPersonKey and fetches the person on every call; this entity caches nothing.
   */
  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  /**
   * Query-side form of the user-to-person link that getBsiPerson follows, pairing USER_NR with
   * PERSON_NR.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", updatable = false, insertable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson value) {
  }

  /**
   * Looks the user up under the user key itself, with no conversion.
   */
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  /**
   * Query-only join from USER_NR to the user table's USER_NR.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", updatable = false, insertable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser value) {
  }
}
