/*
 * Maps one analysis entry of a target plan, identified by the plan key together with an analysis
 * code, and offers a static finder over those two parts. Both parts are stored only in the
 * composite key; their single getters read from it and their private setters do nothing, so
 * changing either means replacing the composite key. find builds a QL select from whichever
 * filters are given, binds their values through CoreBinds, and runs the text as an SQL92 query
 * through JPA. getBsiTargetPlan loads the owning plan on demand.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanAnalysisKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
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
 * The meta finder over targetPlanKey and analysisUid matches the parameters of the static find
 * method. Rows of this class carry DTYPE 0.
 */
@Table(name = "BSI_TARGET_PLAN_ANALYSIS")
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {"targetPlanKey", "analysisUid"}))
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiTargetPlanAnalysis extends AbstractPersistenceEntityWithCompositeKey<TargetPlanAnalysisKey> implements IBsiTargetPlanAnalysis {

  private static final long serialVersionUID = 1L;

  // Two non-null key columns, so each plan holds at most one row per analysis code.
  @Override
  @Id
  @Columns(
      columns =
      {
          @Column(name = "TARGET_PLAN_NR", nullable = false), 
          @Column(name = "ANALYSIS_UID", nullable = false), 
      }
  )
  public TargetPlanAnalysisKey getCompositeKey() {
    return (TargetPlanAnalysisKey) getPropertyImpl("compositeKey");
  }
  @Override
  public void setCompositeKey(TargetPlanAnalysisKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Derived from the composite key, returning null while no key is set; the column is read-only
  // and the private setter exists only for the mapping.
  @Override
  @Type(type = "Uid_395121")
  @Column(name = "ANALYSIS_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAnalysisUid() {
    return getCompositeKey() != null ? getCompositeKey().getAnalysisUid() : null;
  }
  @SuppressWarnings("unused")
  private void setAnalysisUid(Uid uid) {
  }

  // Derived from the composite key like getAnalysisUid, with the same null rule.
  @Override
  @Column(name = "TARGET_PLAN_NR", nullable = false, insertable = false, updatable = false)
  public TargetPlanKey getTargetPlanKey() {
    return getCompositeKey() != null ? getCompositeKey().getTargetPlanKey() : null;
  }
  @SuppressWarnings("unused")
  private void setTargetPlanKey(TargetPlanKey key) {
  }

  // Lazily fetched full-text LOB, as in BsiTargetPlan.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }
  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Missing version reads as 0.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null ? value.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Not mapped; resolves the owning plan with JPA.get each time, or null when no key is set.
  @Transient
  public BsiTargetPlan getBsiTargetPlan() {
    if (getTargetPlanKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiTargetPlan.class, getTargetPlanKey());
    }
  }

  // Query-only link to the owning plan by TARGET_PLAN_NR; returns null in Java.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "TARGET_PLAN_NR", referencedColumnName = "TARGET_PLAN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiTargetPlan getJoinTargetPlan() {
    return null;
  }
  @SuppressWarnings("unused")
  private void setJoinTargetPlan(BsiTargetPlan o) {
  }

  // Both filters are optional and combine as separate where parts. For example find(planKey, null)
  // yields one condition on targetPlanKey, and find(planKey, uid) yields two.
  public static List<BsiTargetPlanAnalysis> find( 
      TargetPlanKey targetPlanKeyFilter, 
      Uid analysisUidFilter ) {
    // The mapper records each filter value as a bind parameter and returns its reference for the
    // where clause, then applies all recorded values to the query at the end.
    CoreBinds mapper = new CoreBinds();
    IContribution contrib = QL.
        select(
            QL.col("*")).
        from("BsiTargetPlanAnalysis").toContribution();

    if (targetPlanKeyFilter != null) {
      contrib.where(QL.eq("targetPlanKey", mapper.setTargetPlanKey(targetPlanKeyFilter)));
    }
    if (analysisUidFilter != null) {
      contrib.where(QL.eq("analysisUid", mapper.setUid(analysisUidFilter)));
    }

    // With no filter given, the method returns an empty list instead of running an unrestricted
    // select over every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    
    // The contribution is rendered to query text and run as an SQL92 query typed to this entity;
    // the bind values from the mapper are applied before list() executes it.
    return mapper.applyQueryParameters(JPA.createSQL92Query(BsiTargetPlanAnalysis.class, contrib.toString())).list();
  }

}
