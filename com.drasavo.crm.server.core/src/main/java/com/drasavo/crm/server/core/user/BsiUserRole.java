/*
 * Maps one row of BSI_USER_ROLE, which assigns a role within a partition to a user, as a
 * persistent entity. Its composite key spans user, role and partition, and those three getters
 * read their values from the key over read-only columns, so setCompositeKey is the only way to
 * change them. Values live in the base class property map. getBsiPerson and getBsiUser load
 * related rows by the user key, and the static find queries with any non-null combination of the
 * three filters.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserRoleKey;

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
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on DTYPE, with this class as value 0; the find MetaFinder lists the
 * same three properties as the static find.
 */
@Entity
@Table(name = "BSI_USER_ROLE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaFinders(value = { //
    @MetaFinder(name = "find", propertyNames = {
        BsiUserRole_.userKey,
        BsiUserRole_.roleUid,
        BsiUserRole_.partitionUid }) })
public class BsiUserRole extends AbstractPersistenceEntityWithCompositeKey<UserRoleKey> implements IBsiUserRole {
  private static final long serialVersionUID = 1L;

  // USER_NR, ROLE_UID and PARTITION_UID form the key and are mapped again, read-only, by the three
  // getters below, so only this key writes them.
  @Override
  @Id
  @Columns(columns = { @Column(name = "USER_NR", nullable = false), @Column(name = "ROLE_UID", nullable = false), @Column(name = "PARTITION_UID", nullable = false) })
  public UserRoleKey getCompositeKey() {
    return (UserRoleKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UserRoleKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // The Uid is converted by the custom type named in @Type; the role column uses a different one.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid() {
    // Null while no composite key is set on this entity.
    return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
  }

  // value is part of the composite key, so nothing is stored here
  private void setPartitionUid(Uid partitionUid) {
  }

  @Override
  @Type(type = "Uid_81726")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  // Stores nothing, like setPartitionUid, because the role is written through the composite key.
  private void setRoleUid(Uid roleUid) {
  }

  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
  }

  // Stores nothing for the same reason; USER_NR comes from the composite key.
  private void setUserKey(UserKey userKey) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // Converts an unset VERSION_ID to 0 rather than unboxing null.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Returns null instead of calling JPA.get with a null key.
    if (getUserKey() == null) {
      return null;
    }

    // The person is fetched by the person key derived from the user key.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Join from USER_NR to the person's PERSON_NR with no database foreign key; the getter returns
  // null, so use getBsiPerson to get the person.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }

    return JPA.get(BsiUser.class, getUserKey());
  }

  // Join from USER_NR to the user's USER_NR, declared the same way; getBsiUser loads the user.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(BsiUser joinUser) {
  }

  // Every non-null filter adds one equality where part with its value in binds; the role and
  // partition values are both bound through setUid. For example, find(null, roleUid, null) returns
  // every user holding that role in any partition.
  public static List<BsiUserRole> find(UserKey userKeyFilter, Uid roleUidFilter, Uid partitionUidFilter) {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*")).from(BsiUserRole_.TABLE).toContribution();
    if (userKeyFilter != null) {
      contrib.where(QL.eq(BsiUserRole_.userKey, binds.setUserKey(userKeyFilter)));
    }

    if (roleUidFilter != null) {
      contrib.where(QL.eq(BsiUserRole_.roleUid, binds.setUid(roleUidFilter)));
    }

    if (partitionUidFilter != null) {
      contrib.where(QL.eq(BsiUserRole_.partitionUid, binds.setUid(partitionUidFilter)));
    }

    // without any filter nothing is returned
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // Applies the collected binds to the query built from the contribution text, then runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUserRole.class, contrib.toString())).list();
  }
}
