/*
 * Maps rows of table BSI_USER_TARGET to a JPA entity, one row per DWH index uid, user number and
 * timestamp, the three columns that form its composite key. Values are kept in the superclass
 * property store under the names in BsiUserTarget_, and the single key parts are read back out of
 * the composite key rather than stored on their own. The static find method builds a QL select
 * with bound filter values and runs it as a native SQL query only when at least one filter is set.
 * Rows share one table by single-table inheritance, and this class writes discriminator 0 into the
 * integer DTYPE column.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserTargetKey;

import java.math.BigDecimal;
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
 * The generated finder "find" takes the same three key properties, in the same order as the
 * parameters of the static find method below.
 */
@MetaFinders( {
  @MetaFinder(name = "find", propertyNames = {
    BsiUserTarget_.dwhIndexUid,
    BsiUserTarget_.userKey,
    BsiUserTarget_.ts
  })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@Table(name = "BSI_USER_TARGET")
public class BsiUserTarget extends AbstractPersistenceEntityWithCompositeKey<UserTargetKey> implements IBsiUserTarget {
  private static final long serialVersionUID = 1L;

  public BsiUserTarget() {
  }

  // The id spans all three key columns; the single-part getters below map the same columns again
  // but with insertable and updatable off, so only this key is written.
  @Override
  @Id
  @Columns(columns = {
    @Column(name = "DWH_INDEX_UID", nullable = false),
    @Column(name = "USER_NR", nullable = false),
    @Column(name = "TS", nullable = false, precision = 19, scale = 0)
  })
  public UserTargetKey getCompositeKey() {
    return (UserTargetKey) getPropertyImpl(BsiUserTarget_.compositeKey);
  }

  @Override
  public void setCompositeKey(UserTargetKey key) {
    setPropertyImpl(BsiUserTarget_.compositeKey, key);
  }

  @Override
  @Type(type = "Uid_105343")
  @Column(name = "DWH_INDEX_UID", nullable = false, insertable = false, updatable = false)
  public Uid getDwhIndexUid() {
    // Returns null while no composite key is set, so callers can read a new, unkeyed entity
    // safely.
    return (getCompositeKey() != null ? getCompositeKey().getDwhIndexUid() : null);
  }
  // Empty setter lets Hibernate populate the read-only column mapping; the value is dropped
  // because the composite key owns it.
  private void setDwhIndexUid(Uid value) { } //only for hibernate

  @Override
  @Column(name = "TS", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public long getTs() {
    // A primitive long cannot be null, so a missing key reads as 0, the same value find treats as
    // no timestamp filter.
    return (getCompositeKey() != null ? getCompositeKey().getTs() : 0L);
  }
  private void setTs(long value) { } //only for hibernate

  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    return (getCompositeKey() != null ? getCompositeKey().getUserKey() : null);
  }
  // Empty setter for Hibernate, like the other key-part setters; the user key always comes from
  // the composite key.
  private void setUserKey(UserKey value) { } //only for hibernate

  @Override
  @Column(name = "TARGET_VALUE")
  public BigDecimal getTargetValue() {
    return (BigDecimal) getPropertyImpl(BsiUserTarget_.targetValue);
  }

  @Override
  public void setTargetValue(BigDecimal probability) {
    setPropertyImpl(BsiUserTarget_.targetValue, probability);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long l = (Long) getPropertyImpl(BsiUserTarget_.versionId);
    // An unset version id reads as 0 rather than throwing on unboxing of a null Long.
    return (l != null ? l : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUserTarget_.versionId, versionId);
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Without a user key there is no person to look up, so null is returned before any database
    // access.
    if (getUserKey() == null) {
      return null;
    }
    // The user key is converted to a person key and the person loaded through JPA.get.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Exists only for the mapping: it lets queries join USER_NR to PERSON_NR of BsiPerson, while the
  // Java getter itself always returns null.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }
  private void setJoinPerson(BsiPerson value) {} //only for hibernate

  // Each non-null filter adds one where part, with its value bound through CoreBinds instead of
  // being written into the SQL text.
  public static List<BsiUserTarget> find (Uid dwhIndexUidFilter, UserKey userKeyFilter, Long tsFilter) {
    CoreBinds b = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiUserTarget_.TABLE).toContribution();
    if (dwhIndexUidFilter != null) {
      contrib.where(QL.eq(BsiUserTarget_.dwhIndexUid,b.setUid(dwhIndexUidFilter)));
    }
    if (userKeyFilter != null) {
      contrib.where(QL.eq(BsiUserTarget_.userKey,b.setUserKey(userKeyFilter)));
    }
    // A timestamp of 0 counts as no filter, same as null, so find(uid, null, 0L) filters on the
    // uid only.
    if (tsFilter != null && tsFilter != 0) {
      contrib.where(QL.eq(BsiUserTarget_.ts,b.setLong(tsFilter)));
    }
    // With no filters at all an empty list is returned instead of reading the whole table;
    // find(null, null, 0L) gives an empty list.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.<BsiUserTarget> emptyList();
    }
    else {
      // The binds collected while adding the where parts are applied to the query before it is
      // listed.
      return b.applyQueryParameters(JPA.createSQL92Query(BsiUserTarget.class, contrib.toString())).list();
    }
  }
}
