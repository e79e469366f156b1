/*
 * Maps one row of BSI_CAPTURE_PLAN_EVALUATION, identified by a business and a category UID, with a
 * rating and a SWOT UID stored per row. Values live in the base class's property store under their
 * property names. The two key parts are read-only views of the composite key, so they change only
 * when a new key is set. The business is loaded on demand through JPA.get, and a static finder
 * filters on either or both key parts.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanEvaluationKey;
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
 * finder annotation names the same two properties, in the same order, as the static find
 * parameters.
 */
@Table(name = "BSI_CAPTURE_PLAN_EVALUATION")
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {
        "businessKey",
        "categoryUid"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCapturePlanEvaluation extends AbstractPersistenceEntityWithCompositeKey<CapturePlanEvaluationKey> implements IBsiCapturePlanEvaluation {

  private static final long serialVersionUID = 1L;

  // The id spans BUSINESS_NR and CATEGORY_UID. The key object is stored whole under compositeKey
  // and is null until set.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "CATEGORY_UID", nullable = false) })
  public CapturePlanEvaluationKey getCompositeKey() {
    return (CapturePlanEvaluationKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CapturePlanEvaluationKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // The column is neither inserted nor updated here, so it is written only through the composite
  // key. Returns null while no key exists.
  @Override
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getBusinessKey() {
    return getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null;
  }

  // Ignores its argument, so the business key changes only through setCompositeKey.
  private void setBusinessKey(BusinessKey businessKey) {
  }

  @Override
  @Type(type = "Uid_336924")
  @Column(name = "CATEGORY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getCategoryUid() {
    return getCompositeKey() != null ? getCompositeKey().getCategoryUid() : null;
  }

  // Ignores its argument, for the same reason as setBusinessKey.
  private void setCategoryUid(Uid categoryUid) {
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

  @Override
  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  public Uid getSwotUid() {
    return (Uid) getPropertyImpl("swotUid");
  }

  @Override
  public void setSwotUid(Uid swotUid) {
    setPropertyImpl("swotUid", swotUid);
  }

  // A stored null reads as 0 instead of failing when unboxed.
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

  // The business is not mapped. Each call looks it up by key, and returns null without querying
  // when the business part is missing.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return (BsiBusiness) JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Declares a read-only join on BUSINESS_NR under the property name joinBusiness. The getter
  // always returns null, so callers that need the business use getBsiBusiness.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // Each non-null filter adds one equality where part, with the value held in binds. For example,
  // find(null, uid) gives only a categoryUid condition.
  public static List<BsiCapturePlanEvaluation> find(BusinessKey businessKeyFilter, Uid categoryUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from("BsiCapturePlanEvaluation")
        .toContribution();

    if (businessKeyFilter != null) {
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKeyFilter)));
    }
    if (categoryUidFilter != null) {
      contrib.where(QL.eq("categoryUid", binds.setUid(categoryUidFilter)));
    }

    // With both filters null there is no condition, so an empty list is returned rather than every
    // row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The binds collected above supply the values behind the where parts of this query text.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCapturePlanEvaluation.class, contrib.toString())).list();
  }
}
