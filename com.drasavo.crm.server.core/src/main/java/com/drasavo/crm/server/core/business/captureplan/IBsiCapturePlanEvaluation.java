/*
 * Maps rows of BSI_CAPTURE_PLAN_EVALUATION, one per business and category uid, keyed by a
 * two-column CapturePlanEvaluationKey. Business and category are writable only through
 * setCompositeKey, because their separate getters are read-only. Rating and SWOT values have their
 * own setters. The entity uses a single-table layout with an integer DTYPE discriminator, where
 * this type is 0.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanEvaluationKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Only the business is joined; the category uid has no join.
 */
@Table(name = "BSI_CAPTURE_PLAN_EVALUATION")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness")
}, oneToMany = {})
@MetaFinders({
    // The finder covers both key properties, so it matches at most one row.
    @MetaFinder(name = "find", propertyNames = { "businessKey", "categoryUid" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiCapturePlanEvaluation extends IPersistenceEntity<CapturePlanEvaluationKey> {

  // Both key columns are non-null and must be set before persisting.
  @Id
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "CATEGORY_UID", nullable = false)
  })
  @Override
  CapturePlanEvaluationKey getCompositeKey();

  @Override
  void setCompositeKey(CapturePlanEvaluationKey key);

  @Override
  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  long getVersionId();

  // Read-only mapping of the key's BUSINESS_NR part; writes go through the composite key.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  // Uses the same Hibernate type name as CATEGORY_UID in the category and red flag entities.
  @Type(type = "Uid_336924")
  @Column(name = "CATEGORY_UID", nullable = false, insertable = false, updatable = false)
  Uid getCategoryUid();

  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false)
  Uid getRatingUid();

  void setRatingUid(Uid ratingUid);

  // The SWOT value is required and can be changed on its own through setSwotUid.
  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  Uid getSwotUid();

  void setSwotUid(Uid swotUid);
}
