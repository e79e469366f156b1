/*
 * Maps rows of BSI_GLOBAL_KEY_MERGE as a JPA entity keyed by a two-column domain root key. Each
 * row pairs that key with a new item key, a changing user, a change timestamp and a version id.
 * Property values live in the base class's property store through getPropertyImpl and
 * setPropertyImpl, not in fields. Single-table inheritance with an integer DTYPE discriminator
 * lets subclasses share the table, and this class takes value 0. Transient getters resolve the
 * change user key to a person and to a user through JPA. Private join mappings on the same column
 * declare relations but hold no value.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The extra index BSI_GLOBAL_KEY_MERGEX2 covers CHANGE_USER_NR, the column that both join mappings
 * below also use.
 */
@Table(name = "BSI_GLOBAL_KEY_MERGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_GLOBAL_KEY_MERGEX2", columnNames = {"CHANGE_USER_NR"}),
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalKeyMerge extends AbstractPersistenceEntityWithSingleKey<IDomainRootKey> implements IBsiGlobalKeyMerge {

  private static final long serialVersionUID = 1L;

  // JPA needs a public no-argument constructor to create instances when it loads rows.
  public BsiGlobalKeyMerge() {
  }

  // The identity spans ITEM_TYPE_ID and ITEM_KEY0_NR, which the DynamicDomainRootKey Hibernate
  // type maps onto the key's typeId and key0, so both parts must be non-null.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey key) {
    setPropertyImpl("itemKey", key);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey key) {
    setPropertyImpl("changeUserKey", key);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date d) {
    setPropertyImpl("evtChange", d);
  }

  // Uses the same two-column mapping as the item key, without @Id, stored in NEW_ITEM_TYPE_ID and
  // NEW_ITEM_KEY0_NR.
  @Override
  @Columns(columns = {
      @Column(name = "NEW_ITEM_TYPE_ID", nullable = false),
      @Column(name = "NEW_ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getNewItemKey() {
    return (IDomainRootKey) getPropertyImpl("newItemKey");
  }

  @Override
  public void setNewItemKey(IDomainRootKey key) {
    setPropertyImpl("newItemKey", key);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long ret = (Long) getPropertyImpl("versionId");
    // An unset property yields 0 instead of failing on unboxing null.
    return ret != null ? ret.longValue() : 0L;
  }

  @Override
  public void setVersionId(long v) {
    setPropertyImpl("versionId", Long.valueOf(v));
  }

  @Transient
  public BsiPerson getBsiChangePerson() {
    // Without a change user key nothing is looked up and null is returned, which keeps toPersonKey
    // from being called on null.
    if (getChangeUserKey() == null) {
      return null;
    }
    else {
      // The person is loaded by the key that the user key converts to, matching the join below
      // from CHANGE_USER_NR to PERSON_NR.
      return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
    }
  }

  // insertable and updatable false leave CHANGE_USER_NR written only through changeUserKey, and
  // the Hibernate foreign key name none suppresses a generated constraint. The getter returns null
  // and the setter drops its argument, so the object never carries this relation's value.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUser.class, getChangeUserKey());
    }
  }

  // Follows the same read-only pattern as the person join, linking CHANGE_USER_NR to USER_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

}
