/*
 * Maps rows of BSI_UC_CAPTURE_PLAN_COMPANY, keyed by a role, a category and a rating uid, each row
 * holding one SWOT uid and a version id. The composite key object alone writes the three key
 * columns. The per-column getters read those columns back and back the find finder. An index on
 * SWOT_UID serves queries that select rows by that value rather than by key.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanCompanyKey;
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
 * Uses the same single-table layout as the other capture plan entities, with an integer DTYPE
 * column set to 0 for this base type.
 */
@Table(name = "BSI_UC_CAPTURE_PLAN_COMPANY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_UC_CAPTURE_PLAN_COMPANYX1", columnNames = "SWOT_UID")})
@MetaFinders({
    // The finder properties follow the key's column order: role, category, rating.
    @MetaFinder(name = "find", propertyNames = {"roleUid", "categoryUid", "ratingUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCapturePlanCompany extends IPersistenceEntity<UcCapturePlanCompanyKey> {

  // All three key parts are non-null, so a key with any part missing cannot be persisted.
  @Id
  @Columns(columns = {@Column(name = "ROLE_UID", nullable = false), @Column(name = "CATEGORY_UID", nullable = false), @Column(name = "RATING_UID", nullable = false)})
  UcCapturePlanCompanyKey getCompositeKey();

  void setCompositeKey(UcCapturePlanCompanyKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only view of ROLE_UID. The column is also mapped by the composite key, so writes must go
  // through setCompositeKey.
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", insertable = false, updatable = false, nullable = false)
  Uid getRoleUid();

  @Type(type = "Uid_336924")
  @Column(name = "CATEGORY_UID", insertable = false, updatable = false, nullable = false)
  Uid getCategoryUid();

  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", insertable = false, updatable = false, nullable = false)
  Uid getRatingUid();

  // Writable and non-null. It uses the same named Hibernate type as the SWOT columns of the
  // business and person tables, so the three tables store values of one uid kind.
  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  Uid getSwotUid();

  void setSwotUid(Uid swotUid);

}
