/*
 * Maps rows of BSI_UC_CAPTURE_PLAN_PERSON, keyed by a role, an influence and a rating uid, each
 * row holding one SWOT uid and a version id. The composite key object alone writes the three key
 * columns. Read-only getters expose each key column for the find finder and for callers. An index
 * on SWOT_UID serves queries by that value, as in the company table.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column, with 0 reserved for this base type.
 */
@Table(name = "BSI_UC_CAPTURE_PLAN_PERSON")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_UC_CAPTURE_PLAN_PERSONX1", columnNames = "SWOT_UID")})
@MetaFinders({
    // The finder properties match the key columns in the same order: role, influence, rating.
    @MetaFinder(name = "find", propertyNames = {"roleUid", "influenceUid", "ratingUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCapturePlanPerson extends IPersistenceEntity<UcCapturePlanPersonKey> {

  // None of the three key columns may be null, so every part of the key must be set before
  // storing.
  @Id
  @Columns(columns = {@Column(name = "ROLE_UID", nullable = false), @Column(name = "INFLUENCE_UID", nullable = false), @Column(name = "RATING_UID", nullable = false)})
  UcCapturePlanPersonKey getCompositeKey();

  void setCompositeKey(UcCapturePlanPersonKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only, because ROLE_UID is written only through the composite key. The role and rating
  // columns use the same Hibernate types as in the company table.
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", insertable = false, updatable = false, nullable = false)
  Uid getRoleUid();

  @Type(type = "Uid_336792")
  @Column(name = "INFLUENCE_UID", insertable = false, updatable = false, nullable = false)
  Uid getInfluenceUid();

  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", insertable = false, updatable = false, nullable = false)
  Uid getRatingUid();

  // SWOT_UID is the only writable data column besides the version id, and it is non-null.
  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  Uid getSwotUid();

  void setSwotUid(Uid swotUid);

}
