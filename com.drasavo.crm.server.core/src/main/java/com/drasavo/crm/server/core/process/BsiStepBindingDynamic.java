/*
 * Persists a binding between a parameter of one case step and a parameter of a source case step,
 * keyed by all four values together. The composite key is the only writable source of these
 * columns. The four single-value getters read from it and their columns are marked read-only, so
 * changing a binding means setting a new key. Joins to the case-step table are declared for
 * queries, while the Java-side case steps are loaded by key on request. The static find builds an
 * SQL query filtered by whichever arguments are given.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.shared.core.process.StepBindingDynamicKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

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

/**
 * Single-table inheritance with an integer DTYPE; this class itself is stored with discriminator
 * 0.
 */
@Table(name = "BSI_STEP_BINDING_DYNAMIC")
@MetaFinders({
    // The finder's property names match find's four filters in the same order.
    @MetaFinder(name = "find", propertyNames = { "caseStepKey", "paramIndex", "srcCaseStepKey", "srcParamIndex"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiStepBindingDynamic extends AbstractPersistenceEntityWithCompositeKey<StepBindingDynamicKey> implements IBsiStepBindingDynamic {

  private static final long serialVersionUID = 1L;

  public BsiStepBindingDynamic() {
  }

  @Override
  @Id
  @Columns(columns = {
      @Column(name = "CASE_STEP_NR", nullable = false),
      @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0),
      @Column(name = "SRC_CASE_STEP_NR", nullable = false),
      @Column(name = "SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0)
  })
  public StepBindingDynamicKey getCompositeKey() {
    // Values live in the property map under the names from BsiStepBindingDynamic_.
    return (StepBindingDynamicKey) getPropertyImpl(BsiStepBindingDynamic_.compositeKey);
  }

  @Override
  public void setCompositeKey(StepBindingDynamicKey key) {
    setPropertyImpl(BsiStepBindingDynamic_.compositeKey, key);
  }

  @Override
  @Column(name = "CASE_STEP_NR", nullable = false, insertable = false, updatable = false)
  public CaseStepKey getCaseStepKey() {
    // With no composite key yet, the key getters return null and the index getters return 0.
    return getCompositeKey() != null ? getCompositeKey().getCaseStepKey() : null;
  }

  // No-op setter: the column is written only through the composite key, so any value passed here
  // is dropped.
  private void setCaseStepKey(CaseStepKey caseStepKey) {
  }

  @Override
  @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public int getParamIndex() {
    return getCompositeKey() != null ? getCompositeKey().getParamIndex() : 0;
  }

  private void setParamIndex(int paramIndex) {
  }

  @Override
  @Column(name = "SRC_CASE_STEP_NR", nullable = false, insertable = false, updatable = false)
  public CaseStepKey getSrcCaseStepKey() {
    return getCompositeKey() != null ? getCompositeKey().getSrcCaseStepKey() : null;
  }

  private void setSrcCaseStepKey(CaseStepKey srcCaseStepKey) {
  }

  @Override
  @Column(name = "SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public int getSrcParamIndex() {
    return getCompositeKey() != null ? getCompositeKey().getSrcParamIndex() : 0;
  }

  private void setSrcParamIndex(int srcParamIndex) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiStepBindingDynamic_.versionId);
    // An unset version reads as 0.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiStepBindingDynamic_.versionId, versionId);
  }

  @Transient
  public BsiCaseStep getBsiCaseStep() {
    // Loads the case step through JPA.get on each call; nothing is cached here.
    if (getCaseStepKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiCaseStep.class, getCaseStepKey());
    }
  }

  // Declares the many-to-one join on CASE_STEP_NR for queries. The getter always returns null and
  // the setter ignores its argument, so the join carries no value in Java; use getBsiCaseStep for
  // the loaded step.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private BsiCaseStep getJoinCaseStep() {
    return null;
  }

  private void setJoinCaseStep(BsiCaseStep caseStep) {
  }

  @Transient
  public BsiCaseStep getBsiSrcCaseStep() {
    if (getSrcCaseStepKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiCaseStep.class, getSrcCaseStepKey());
    }
  }

  // Same join declaration for SRC_CASE_STEP_NR; use getBsiSrcCaseStep for the loaded source step.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SRC_CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private BsiCaseStep getJoinSrcCaseStep() {
    return null;
  }

  private void setJoinSrcCaseStep(BsiCaseStep srcCaseStep) {
  }

  // Each non-null filter adds one equality condition with its value bound through CoreBinds, and
  // null filters are ignored. For example, find(k, null, null, 2) adds conditions on caseStepKey
  // and srcParamIndex only.
  public static List<BsiStepBindingDynamic> find(CaseStepKey caseStepKeyFilter, Integer paramIndexFilter, CaseStepKey srcCaseStepKeyFilter, Integer srcParamIndexFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiStepBindingDynamic").toContribution();
    if (caseStepKeyFilter != null) {
      contrib.where(QL.eq(BsiStepBindingDynamic_.caseStepKey, binds.setCaseStepKey(caseStepKeyFilter)));
    }
    if (paramIndexFilter != null) {
      contrib.where(QL.eq(BsiStepBindingDynamic_.paramIndex, binds.setInteger(paramIndexFilter)));
    }
    if (srcCaseStepKeyFilter != null) {
      contrib.where(QL.eq(BsiStepBindingDynamic_.srcCaseStepKey, binds.setCaseStepKey(srcCaseStepKeyFilter)));
    }
    if (srcParamIndexFilter != null) {
      contrib.where(QL.eq(BsiStepBindingDynamic_.srcParamIndex, binds.setInteger(srcParamIndexFilter)));
    }
    // With all four filters null no query runs and an empty list is returned, instead of selecting
    // the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The bound values are applied to the SQL query built from the contribution's text, and the
    // result rows are mapped to this entity.
    return (List<BsiStepBindingDynamic>) binds.applyQueryParameters(JPA.createSQL92Query(BsiStepBindingDynamic.class, contrib.toString())).list();
  }

}
