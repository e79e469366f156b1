/*
 * Maps one row of BSI_USER_SUBSTITUTE as a persistent entity, linking a user to another user who
 * acts as their substitute. The composite key holds both user keys, and getUserKey and
 * getSubstituteUserKey read them from it over read-only columns, so the key is the only writable
 * source. Values live in the base class property map. For each of the two users there is a person
 * and a user loader, plus a join mapping whose getter returns null. The static find queries by
 * either user or both.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserSubstituteKey;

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

/**
 * Single-table inheritance on DTYPE, with this class as value 0. The index on SUBSTITUTE_USER_NR
 * serves lookups by substitute alone, which the key's leading USER_NR does not cover.
 */
@Entity
@Table(name = "BSI_USER_SUBSTITUTE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseIndexes(indexes = { //
    @DatabaseIndex(columnNames = { "SUBSTITUTE_USER_NR" }, name = "BSI_USER_SUBSTITUTEX1") })
@MetaFinders(value = { //
    @MetaFinder(name = "find", propertyNames = {
        BsiUserSubstitute_.userKey,
        BsiUserSubstitute_.substituteUserKey }) })
public class BsiUserSubstitute extends AbstractPersistenceEntityWithCompositeKey<UserSubstituteKey> implements IBsiUserSubstitute {
  private static final long serialVersionUID = 1L;

  // Both user columns form the key and are mapped again, read-only, by the two user getters, so
  // only this key writes them.
  @Override
  @Id
  @Columns(columns = { @Column(name = "USER_NR", nullable = false), @Column(name = "SUBSTITUTE_USER_NR", nullable = false) })
  public UserSubstituteKey getCompositeKey() {
    return (UserSubstituteKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UserSubstituteKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "SUBSTITUTE_USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getSubstituteUserKey() {
    // Null while no composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getSubstituteUserKey() : null;
  }

  // value is part of the composite key, so nothing is stored here
  private void setSubstituteUserKey(UserKey substituteUserKey) {
  }

  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
  }

  // Stores nothing; USER_NR is written through the composite key, as with setSubstituteUserKey.
  private void setUserKey(UserKey userKey) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset VERSION_ID becomes 0 rather than failing on unboxing null.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Returns null rather than calling JPA.get without a key.
    if (getUserKey() == null) {
      return null;
    }

    // Loads the person through the person key derived from USER_NR.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Joins USER_NR to PERSON_NR with no database foreign key; the getter returns null, so use
  // getBsiPerson.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  @Transient
  public BsiPerson getBsiSubstitutePerson() {
    // Returns null when there is no substitute key.
    if (getSubstituteUserKey() == null) {
      return null;
    }

    // Loads the substitute's person through the person key derived from SUBSTITUTE_USER_NR.
    return JPA.get(BsiPerson.class, getSubstituteUserKey().toPersonKey());
  }

  // Joins SUBSTITUTE_USER_NR to PERSON_NR; the getter returns null, so use getBsiSubstitutePerson.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SUBSTITUTE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinSubstitutePerson() {
    return null;
  }

  private void setJoinSubstitutePerson(BsiPerson joinSubstitutePerson) {
  }

  @Transient
  public BsiUser getBsiSubstituteUser() {
    if (getSubstituteUserKey() == null) {
      return null;
    }

    // Loads the substitute's user record directly by the substitute user key.
    return JPA.get(BsiUser.class, getSubstituteUserKey());
  }

  // Joins SUBSTITUTE_USER_NR to the user's USER_NR; the getter returns null, so use
  // getBsiSubstituteUser.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SUBSTITUTE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinSubstituteUser() {
    return null;
  }

  private void setJoinSubstituteUser(BsiUser joinSubstituteUser) {
  }

  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }

    return JPA.get(BsiUser.class, getUserKey());
  }

  // Joins USER_NR to the user's USER_NR; the getter returns null, so use getBsiUser.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(BsiUser joinUser) {
  }

  // Each non-null filter adds one equality where part, and both values are bound as user keys. For
  // example, find(null, someUser) returns every row in which that user is the substitute.
  public static List<BsiUserSubstitute> find(UserKey userKeyFilter, UserKey substituteUserKeyFilter) {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*")).from(BsiUserSubstitute_.TABLE).toContribution();
    if (userKeyFilter != null) {
      contrib.where(QL.eq(BsiUserSubstitute_.userKey, binds.setUserKey(userKeyFilter)));
    }

    if (substituteUserKeyFilter != null) {
      contrib.where(QL.eq(BsiUserSubstitute_.substituteUserKey, binds.setUserKey(substituteUserKeyFilter)));
    }

    // without any filter nothing is returned
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // Applies the collected binds to the query built from the contribution text, then runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUserSubstitute.class, contrib.toString())).list();
  }
}
