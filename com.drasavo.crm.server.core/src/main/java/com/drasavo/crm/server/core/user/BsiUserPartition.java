/*
 * Maps rows of BSI_USER_PARTITION to an entity keyed by a user and a partition UID. Both parts are
 * read from the composite key through read-only column mappings, so identity changes only through
 * setCompositeKey. The user number resolves the BsiUser directly and the BsiPerson through a
 * person key. The static find queries the entity by user and partition.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserPartitionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * DTYPE 0 identifies this base type within single-table inheritance; the find meta finder names
 * the same two properties the static find uses.
 */
@Table(name = "BSI_USER_PARTITION")
@MetaFinders(value = {
        @MetaFinder(name = "find", propertyNames = {"userKey", "partitionUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUserPartition extends AbstractPersistenceEntityWithCompositeKey<UserPartitionKey> implements IBsiUserPartition {

  private static final long serialVersionUID = 1L;

  // The @Id spans USER_NR and PARTITION_UID; the part getters below map these columns again
  // without insert or update.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "USER_NR", nullable = false),
      @Column(name = "PARTITION_UID", nullable = false)})
  public UserPartitionKey getCompositeKey() {
    return (UserPartitionKey) getPropertyImpl(BsiUserPartition_.compositeKey);
  }

  @Override
  public void setCompositeKey(UserPartitionKey compositeKey) {
    setPropertyImpl(BsiUserPartition_.compositeKey, compositeKey);
  }

  // BEGIN partitionUid
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid() {
    // Yields null while no composite key is set; getUserKey follows the same rule.
    return (getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null);
  }

  private void setPartitionUid(Uid key) {

  }
  // END partitionUid

  // BEGIN userKey
  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    return (getCompositeKey() != null ? getCompositeKey().getUserKey() : null);
  }

  private void setUserKey(UserKey key) {

  }
  // END userKey

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing to unbox null.
    Long value = (Long) getPropertyImpl(BsiUserPartition_.versionId);
    return (value != null ? value : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUserPartition_.versionId, versionId);
  }

  @javax.persistence.Transient
  public BsiPerson getBsiPerson() {
    // The UserKey is converted with toPersonKey before lookup, matching the join that maps USER_NR
    // to PERSON_NR.
    if (getUserKey() == null) return null;
    return com.drasavo.crm.server.core.persistence.JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Read-only join on USER_NR with no database foreign key; the getter returns null, so the person
  // is loaded through getBsiPerson.
  @ForeignKey(name = "none")
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {

    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson key) {
  }

  @javax.persistence.Transient
  public BsiUser getBsiUser() {
    // The UserKey serves unchanged as the BsiUser primary key; with no key, no lookup is made.
    if (getUserKey() == null) return null;
    return com.drasavo.crm.server.core.persistence.JPA.get(BsiUser.class, getUserKey());
  }

  // The user join likewise returns null from its getter, so getBsiUser is how the user is loaded.
  @ForeignKey(name = "none")
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {

    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser key) {
  }

  // Adds one equality condition per non-null filter, binding each value through CoreBinds; for
  // example, find(null, uid) yields a single condition on partitionUid.
  public static java.util.List<BsiUserPartition> find(UserKey userKeyFilter, Uid partitionUidFilter) {
    com.drasavo.crm.server.core.persistence.CoreBinds binds = new com.drasavo.crm.server.core.persistence.CoreBinds();
    org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL.select(org.eclipse.scout.ql.QL.col("*")).from(BsiUserPartition_.TABLE).toContribution();
    if (userKeyFilter != null) contrib.where(org.eclipse.scout.ql.QL.eq(BsiUserPartition_.userKey, binds.setUserKey(userKeyFilter)));
    if (partitionUidFilter != null) contrib.where(org.eclipse.scout.ql.QL.eq(BsiUserPartition_.partitionUid, binds.setUid(partitionUidFilter)));
    // With both filters null, an empty list is returned instead of all rows.
    if (contrib.getWhereParts().isEmpty()) return java.util.Collections.emptyList();

    // The collected binds are applied to the SQL92 query for BsiUserPartition before it runs.
    return binds.applyQueryParameters(com.drasavo.crm.server.core.persistence.JPA.createSQL92Query(BsiUserPartition.class, contrib.toString())).list();
  }
}
