/*
 * Maps rows of BSI_USER_NOTIFY to an entity keyed by a user and a typed item key. The composite
 * key is the only writable identity, and the user and item getters read their parts from it
 * through read-only column mappings. The same user number resolves both the BsiUser and, after
 * conversion to a person key, the BsiPerson. The static find queries the entity by user and item.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserNotifyKey;

import java.util.Collections;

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

/**
 * The single index covers the two item-key columns, matching lookups by item; DTYPE 0 marks this
 * base type in single-table inheritance.
 */
@Table(name = "BSI_USER_NOTIFY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_USER_NOTIFYX1", columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID"})})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {"userKey", "itemKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUserNotify extends AbstractPersistenceEntityWithCompositeKey<UserNotifyKey> implements IBsiUserNotify {

  private static final long serialVersionUID = 1L;

  // The @Id spans USER_NR plus ITEM_TYPE_ID and ITEM_KEY0_NR, which are the two columns that hold
  // the item key.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "USER_NR", nullable = false),
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)})
  public UserNotifyKey getCompositeKey() {
    return (UserNotifyKey) getPropertyImpl(BsiUserNotify_.compositeKey);
  }

  @Override
  public void setCompositeKey(UserNotifyKey compositeKey) {
    setPropertyImpl(BsiUserNotify_.compositeKey, compositeKey);
  }

  // BEGIN itemKey
  @Override
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (getCompositeKey() != null ? getCompositeKey().getItemKey() : null);
  }

  private void setItemKey(IDomainRootKey key) {

  }
  // END itemKey

  // BEGIN userKey
  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    // Yields null while no composite key is set, the same as getItemKey.
    return (getCompositeKey() != null ? getCompositeKey().getUserKey() : null);
  }

  private void setUserKey(UserKey key) {

  }
  // END userKey

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing to unbox null.
    Long value = (Long) getPropertyImpl(BsiUserNotify_.versionId);
    return (value != null ? value : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUserNotify_.versionId, versionId);
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // The UserKey is converted with toPersonKey before lookup, matching the join below that maps
    // USER_NR to PERSON_NR.
    if (getUserKey() == null) return null;
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Read-only query joins on USER_NR, without database foreign key constraints; these getters
  // return null, so objects are loaded through getBsiPerson and getBsiUser.
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {

    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson key) {
  }

  @Transient
  public BsiUser getBsiUser() {
    // The UserKey is used unchanged as the BsiUser primary key; with no key, no lookup is made.
    if (getUserKey() == null) return null;
    return JPA.get(BsiUser.class, getUserKey());
  }

  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {

    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser key) {
  }

  // Adds one equality condition per non-null filter, binding the user key and the domain item key
  // through CoreBinds.
  public static java.util.List<BsiUserNotify> find(UserKey userKeyFilter, IDomainRootKey itemKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiUserNotify_.TABLE).toContribution();
    if (userKeyFilter != null) contrib.where(QL.eq(BsiUserNotify_.userKey, binds.setUserKey(userKeyFilter)));
    if (itemKeyFilter != null) contrib.where(QL.eq(BsiUserNotify_.itemKey, binds.setDomainKey(itemKeyFilter)));
    // With both filters null, an empty list is returned rather than every notification row.
    if (contrib.getWhereParts().isEmpty()) return Collections.emptyList();

    // The bind values are applied to the SQL92 query created for BsiUserNotify before the query
    // runs.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUserNotify.class, contrib.toString())).list();
  }
}
