/*
 * Maps a person's involvement in a target plan, stored in BSI_TARGET_PLAN_PERSON and keyed by
 * plan, person and role together. Only the composite key writes those three parts. Read-only
 * getters read them back for the finder and for the joins to IBsiPerson and IBsiTargetPlan. The
 * rating is the only value that can change on an existing row.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import org.hibernate.annotations.Type;

/**
 * Role is part of the key, so the same person can be linked to one plan several times, once per
 * role. The finder over all three properties therefore returns at most one row.
 */
@Table(name = "BSI_TARGET_PLAN_PERSON")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "PERSON_NR", property = "joinPerson", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlan", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlan.class)
  }
  ,
  oneToMany = {
  }
  )
@MetaFinders(@MetaFinder(name="find", propertyNames={"targetPlanKey", "personKey", "roleUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTargetPlanPerson extends IPersistenceEntity<TargetPlanPersonKey> {

  // Example: plan 1000000005 with person P in role R1 and again in role R2 gives two rows. Adding
  // P in R1 a second time would repeat the primary key.
  @Id
  @Columns(columns = {
    @Column(name = "TARGET_PLAN_NR", nullable = false),
    @Column(name = "PERSON_NR", nullable = false),
    @Column(name = "ROLE_UID", nullable = false)
  }
  )
  TargetPlanPersonKey getCompositeKey();

  void setCompositeKey(TargetPlanPersonKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only copies of the key columns, excluded from inserts and updates because the composite
  // key already writes them.
  @Column(name = "TARGET_PLAN_NR", nullable = false, insertable = false, updatable = false)
  TargetPlanKey getTargetPlanKey();

  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // Uses the same custom type name as the role column of IBsiTargetPlanRedFlag.
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_395124")
  Uid getRoleUid();

  // Required on every row and not part of the key, so setRatingUid changes the existing row
  // instead of creating a new link.
  @Column(name = "RATING_UID", nullable = false)
  @Type(type = "Uid_395123")
  Uid getRatingUid();

  void setRatingUid(Uid ratingUid);
}
