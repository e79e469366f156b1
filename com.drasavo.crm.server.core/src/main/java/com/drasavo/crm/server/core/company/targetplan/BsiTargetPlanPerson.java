/*
 * Maps one row of BSI_TARGET_PLAN_PERSON, which assigns a person to a target plan in a given role,
 * as a persistence entity keyed by a three-part TargetPlanPersonKey. The plan, person and role
 * getters read their values from that key and are never written on their own, so setCompositeKey
 * must come before storing. The rating and version are the only writable non-key values. Related
 * entities load on demand through JPA.get, and find filters on any mix of the three key parts.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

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
 * Uses single-table inheritance with an integer DTYPE discriminator, and rows of this base type
 * carry 0; the meta finder covers the three key properties used by find.
 */
@Table(name = "BSI_TARGET_PLAN_PERSON")
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "targetPlanKey", "personKey", "roleUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiTargetPlanPerson extends AbstractPersistenceEntityWithCompositeKey<TargetPlanPersonKey> implements IBsiTargetPlanPerson {
  private static final long serialVersionUID = 1L;

  // All three key columns are non-null, so the same person may appear more than once in one plan
  // only under different roles.
  @Override
  @Id
  @Columns(columns = { @Column(name = "TARGET_PLAN_NR", nullable = false) , @Column(name = "PERSON_NR", nullable = false) , @Column(name = "ROLE_UID", nullable = false) })
  public TargetPlanPersonKey getCompositeKey() {
    return (TargetPlanPersonKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final TargetPlanPersonKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // This is a read-only view of PERSON_NR, derived from the composite key and null without one;
  // the empty private setter only pairs with this getter.
  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  @SuppressWarnings("unused")
  private void setPersonKey(PersonKey personKey) {
  }

  // The role is part of the key and uses a custom Hibernate type to map the Uid; like the other
  // key parts, it is read-only here.
  @Override
  @Type(type = "Uid_395124")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  @SuppressWarnings("unused")
  private void setRoleUid(Uid roleUid) {
  }

  @Override
  @Column(name = "TARGET_PLAN_NR", nullable = false, insertable = false, updatable = false)
  public TargetPlanKey getTargetPlanKey() {
    return getCompositeKey() != null ? getCompositeKey().getTargetPlanKey() : null;
  }

  @SuppressWarnings("unused")
  private void setTargetPlanKey(TargetPlanKey targetPlanKey) {
  }

  // The rating is a writable non-key column declared non-null and mapped through its own Uid type;
  // it is stored directly in the property store.
  @Override
  @Type(type = "Uid_395123")
  @Column(name = "RATING_UID", nullable = false)
  public Uid getRatingUid() {
    return (Uid) getPropertyImpl("ratingUid");
  }

  @Override
  public void setRatingUid(final Uid ratingUid) {
    setPropertyImpl("ratingUid", ratingUid);
  }

  // An unset version reads as 0 rather than null.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // This property is not mapped: each call loads the person by key, and it returns null without a
  // lookup when no key is set.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  // The annotations declare a read-only many-to-one join over PERSON_NR for queries; the getter
  // always returns null, so use getBsiPerson for the object.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(final BsiPerson joinPerson) {
  }

  @Transient
  public BsiTargetPlan getBsiTargetPlan() {
    if (getTargetPlanKey() == null) {
      return null;
    }
    return JPA.get(BsiTargetPlan.class, getTargetPlanKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "TARGET_PLAN_NR", referencedColumnName = "TARGET_PLAN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiTargetPlan getJoinTargetPlan() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTargetPlan(final BsiTargetPlan joinTargetPlan) {
  }

  // Each non-null argument adds one equality where part with its value bound through CoreBinds;
  // for example, find(null, personKey, roleUid) adds two parts and matches that person in that
  // role across plans.
  public static List<BsiTargetPlanPerson> find(TargetPlanKey targetPlanKey, PersonKey personKey, Uid roleUid) {
    CoreBinds binds = new CoreBinds();
    IContribution<IContribution<?>> contrib = QL.select(QL.col("*")).from(BsiTargetPlanPerson.class.getSimpleName()).toContribution();
    if (targetPlanKey != null) {
      contrib.where(QL.eq(BsiTargetPlanPerson_.targetPlanKey, binds.setTargetPlanKey(targetPlanKey)));
    }
    if (personKey != null) {
      contrib.where(QL.eq(BsiTargetPlanPerson_.personKey, binds.setPersonKey(personKey)));
    }
    if (roleUid != null) {
      contrib.where(QL.eq(BsiTargetPlanPerson_.roleUid, binds.setUid(roleUid)));
    }
    // When all three arguments are null, an empty list is returned instead of selecting every row
    // of the table.
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiTargetPlanPerson.class, contrib.toString())).list();
    }
  }
}
