/*
 * Maps one row of BSI_TARGET_PLAN_COMPETITOR, which links a target plan to a company, as a
 * persistence entity keyed by a composite TargetPlanCompetitorKey. Both key columns are written
 * only through that key, and the separate target plan and company getters read their parts from
 * it, so a new row needs setCompositeKey before it is stored. The related entities are loaded on
 * demand through JPA.get. The static find method builds a query that filters on whichever key
 * parts are given.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCompetitorKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;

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
 * Uses single-table inheritance with an integer DTYPE discriminator, and rows of this base type
 * carry 0; the meta finder is declared over the same two properties that find filters on.
 */
@Table(name = "BSI_TARGET_PLAN_COMPETITOR")
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "targetPlanKey", "companyKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiTargetPlanCompetitor extends AbstractPersistenceEntityWithCompositeKey<TargetPlanCompetitorKey> implements IBsiTargetPlanCompetitor {
  private static final long serialVersionUID = 1L;

  // Both key columns must be non-null. The key is held in the generic property store under
  // "compositeKey", so an entity with no key set reads as null here.
  @Override
  @Id
  @Columns(columns = { @Column(name = "TARGET_PLAN_NR", nullable = false) , @Column(name = "COMPANY_NR", nullable = false) })
  public TargetPlanCompetitorKey getCompositeKey() {
    return (TargetPlanCompetitorKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final TargetPlanCompetitorKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // This is a read-only view of COMPANY_NR, because the column is neither insertable nor
  // updatable; it is null until a composite key is set, and the empty private setter exists only
  // to pair with this getter.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  @SuppressWarnings("unused")
  private void setCompanyKey(CompanyKey companyKey) {
  }

  @Override
  @Column(name = "TARGET_PLAN_NR", nullable = false, insertable = false, updatable = false)
  public TargetPlanKey getTargetPlanKey() {
    return getCompositeKey() != null ? getCompositeKey().getTargetPlanKey() : null;
  }

  @SuppressWarnings("unused")
  private void setTargetPlanKey(TargetPlanKey targetPlanKey) {
  }

  // An unset version reads as 0 rather than null, because the stored Long may be absent.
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

  // This property is not mapped: each call loads the company by key, and it returns null without
  // any lookup when no key is set.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  // The annotations declare a read-only many-to-one join over COMPANY_NR for queries, but the
  // getter always returns null, so code that needs the object goes through getBsiCompany.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiCompany getJoinCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompany(final BsiCompany joinCompany) {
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

  // Each non-null argument adds one equality where part on its property name, with the value bound
  // through CoreBinds; for example, find(planKey, null) filters on the target plan alone.
  public static List<BsiTargetPlanCompetitor> find(TargetPlanKey targetPlanKey, CompanyKey companyKey) {
    CoreBinds binds = new CoreBinds();
    IContribution<IContribution<?>> contrib = QL.select(QL.col("*")).from(BsiTargetPlanCompetitor.class.getSimpleName()).toContribution();
    if (targetPlanKey != null) {
      contrib.where(QL.eq(BsiTargetPlanCompetitor_.targetPlanKey, binds.setTargetPlanKey(targetPlanKey)));
    }
    if (companyKey != null) {
      contrib.where(QL.eq(BsiTargetPlanCompetitor_.companyKey, binds.setCompanyKey(companyKey)));
    }
    // When both arguments are null there is no where part, so an empty list is returned instead of
    // running an unfiltered select over the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiTargetPlanCompetitor.class, contrib.toString())).list();
    }
  }
}
