/*
 * Maps rows of BSI_CAPTURE_PLAN_CATEGORY, one per combination of business, category uid and
 * company, as an annotated interface. Its @MetaEntity names
 * AbstractPersistenceEntityWithCompositeKey, the JPA wrapper and CoreBinds. The three key columns
 * are mapped twice: writable through the composite key and read-only through separate getters.
 * Changing business, category or company therefore means setting a new composite key; the rating
 * is the only value that can be set on its own.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCategoryKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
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
 * Joins BUSINESS_NR and COMPANY_NR to the business and company entities, exposed as the properties
 * joinBusiness and joinCompany.
 */
@Table(name = "BSI_CAPTURE_PLAN_CATEGORY")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness"),
    @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany")
}, oneToMany = {})
@MetaFinders({
    // The finder takes all three key properties, so it matches at most one row.
    @MetaFinder(name = "find", propertyNames = { "businessKey", "categoryUid", "companyKey" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiCapturePlanCategory extends IPersistenceEntity<CapturePlanCategoryKey> {

  // All three columns are non-null, so every part of the key must be set before the entity is
  // persisted.
  @Id
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "CATEGORY_UID", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false)
  })
  @Override
  CapturePlanCategoryKey getCompositeKey();

  @Override
  void setCompositeKey(CapturePlanCategoryKey key);

  @Override
  void setVersionId(long version);

  // Stored in a non-null column, so every row carries a version value.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  long getVersionId();

  // Declared insertable=false and updatable=false, so JPA only reads this column here; its value
  // is written through the composite key.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  @Type(type = "Uid_336924")
  @Column(name = "CATEGORY_UID", nullable = false, insertable = false, updatable = false)
  Uid getCategoryUid();

  // Read-only in the same way as getBusinessKey, filled from the key's COMPANY_NR part.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  // The only column with its own setter; it uses the same Hibernate type name as RATING_UID in the
  // evaluation, influence and red flag entities.
  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false)
  Uid getRatingUid();

  void setRatingUid(Uid ratingUid);
}
