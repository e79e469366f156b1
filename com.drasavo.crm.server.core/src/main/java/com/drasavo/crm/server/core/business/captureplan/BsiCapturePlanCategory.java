/*
 * Maps one row of BSI_CAPTURE_PLAN_CATEGORY, identified by business, category UID and company
 * together, and offers a static finder over those three parts. Every property value lives in the
 * base class's property store and is read and written by name through getPropertyImpl and
 * setPropertyImpl. The three key parts are exposed as read-only columns derived from the composite
 * key, so they change only when a new key is set. The related business and company are loaded on
 * demand by key through JPA.get.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCategoryKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
 * Rows are typed by an integer DTYPE column in one shared table, and this class maps value 0. The
 * finder annotation lists the same three properties, in the same order, as the parameters of the
 * static find method.
 */
@Table(name = "BSI_CAPTURE_PLAN_CATEGORY")
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {
        "businessKey",
        "categoryUid",
        "companyKey"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCapturePlanCategory extends AbstractPersistenceEntityWithCompositeKey<CapturePlanCategoryKey> implements IBsiCapturePlanCategory {

  private static final long serialVersionUID = 1L;

  // The id spans three non-null columns. The key object is stored whole under the name
  // compositeKey and is null until one is set.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "CATEGORY_UID", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false) })
  public CapturePlanCategoryKey getCompositeKey() {
    return (CapturePlanCategoryKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CapturePlanCategoryKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // BUSINESS_NR is mapped a second time but neither inserted nor updated, so the column is written
  // only through the composite key. Returns null while no key is set.
  @Override
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getBusinessKey() {
    return getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null;
  }

  // Ignores its argument, so the business key can only change through setCompositeKey.
  private void setBusinessKey(BusinessKey businessKey) {
  }

  // Uses the same derived, read-only pattern as getBusinessKey, here for the CATEGORY_UID part of
  // the key.
  @Override
  @Type(type = "Uid_336924")
  @Column(name = "CATEGORY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getCategoryUid() {
    return getCompositeKey() != null ? getCompositeKey().getCategoryUid() : null;
  }

  private void setCategoryUid(Uid categoryUid) {
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  private void setCompanyKey(CompanyKey companyKey) {
  }

  @Override
  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false)
  public Uid getRatingUid() {
    return (Uid) getPropertyImpl("ratingUid");
  }

  @Override
  public void setRatingUid(Uid ratingUid) {
    setPropertyImpl("ratingUid", ratingUid);
  }

  // A stored null, as on an entity whose version was never set, reads as 0 instead of failing when
  // unboxed.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // The business is not mapped. Each call looks it up by key through JPA.get, and returns null
  // without a lookup when the key part is missing.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return (BsiBusiness) JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Declares a read-only many-to-one join on BUSINESS_NR under the property name joinBusiness. The
  // getter always returns null, so code that needs the business object calls getBsiBusiness.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // Works the same way as getBsiBusiness, using the company part of the key.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return (BsiCompany) JPA.get(BsiCompany.class, getCompanyKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany joinCompany) {
  }

  // Builds SELECT * over the entity and adds one equality where part for each non-null filter,
  // with the value registered in binds through its typed setter. For example, find(key, null,
  // null) yields a single businessKey condition.
  public static List<BsiCapturePlanCategory> find(BusinessKey businessKeyFilter, Uid categoryUidFilter, CompanyKey companyKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from("BsiCapturePlanCategory")
        .toContribution();

    if (businessKeyFilter != null) {
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKeyFilter)));
    }
    if (categoryUidFilter != null) {
      contrib.where(QL.eq("categoryUid", binds.setUid(categoryUidFilter)));
    }
    if (companyKeyFilter != null) {
      contrib.where(QL.eq("companyKey", binds.setCompanyKey(companyKeyFilter)));
    }

    // With all three filters null there is no condition, so an empty list is returned rather than
    // the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // Binds are applied to the query built from this contribution, whose where parts were made
    // from what the bind setters returned.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCapturePlanCategory.class, contrib.toString())).list();
  }
}
