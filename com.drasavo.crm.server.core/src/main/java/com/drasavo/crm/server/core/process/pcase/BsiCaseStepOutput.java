/*
 * Maps one BSI_CASE_STEP_OUTPUT row, keyed by case step and parameter index, and finds rows by
 * either part of that key. Stored values go through getPropertyImpl and setPropertyImpl under
 * their property names. caseStepKey and paramIndex are instead read out of the composite key and
 * mapped as read-only columns, and find filters on them. The owning step is looked up on demand
 * with JPA.get.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepOutputKey;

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

@Table(name = "BSI_CASE_STEP_OUTPUT")
@MetaFinders({

  @MetaFinder(name = "find",
    propertyNames = {"caseStepKey", "paramIndex"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseStepOutput extends AbstractPersistenceEntityWithCompositeKey<CaseStepOutputKey> implements IBsiCaseStepOutput {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(
    columns = {

      @Column(name = "CASE_STEP_NR", nullable = false),

      @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0)})
  public CaseStepOutputKey getCompositeKey() {
    // Both key columns are mapped here; the caseStepKey and paramIndex mappings below repeat them
    // as not insertable or updatable, so only this key writes them.
    return (CaseStepOutputKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CaseStepOutputKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "CASE_STEP_NR", nullable = false, insertable = false, updatable = false)
  public CaseStepKey getCaseStepKey() {
    // Null until a composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getCaseStepKey() : null;
  }

  // Does nothing, since caseStepKey is derived from the composite key.
  @SuppressWarnings("unused")
  private void setCaseStepKey(CaseStepKey caseStepKey) {
  }

  @Override
  @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public int getParamIndex() {
    // Returns 0 when no composite key is set, the same value as a real index 0.
    return getCompositeKey() != null ? getCompositeKey().getParamIndex() : 0;
  }

  @SuppressWarnings("unused")
  private void setParamIndex(int paramIndex) {
  }

  @Override
  @Column(name = "DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getData() {
    // The serialized payload is stored as a lazily fetched large object.
    return (byte[]) getPropertyImpl("data");
  }

  @Override
  public void setData(byte[] data) {
    setPropertyImpl("data", data);
  }

  @Override
  @Column(name = "LEGACY_VALUE", nullable = false, precision = 19, scale = 0)
  public long getLegacyValue() {
    Long propValue = (Long) getPropertyImpl("legacyValue");
    // An unset value reads as 0, as in getVersionId, though both columns are non-null.
    return propValue != null ? propValue : 0;
  }

  @Override
  public void setLegacyValue(long legacyValue) {
    setPropertyImpl("legacyValue", legacyValue);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long propValue = (Long) getPropertyImpl("versionId");
    return propValue != null ? propValue : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiCaseStep getBsiCaseStep() {
    if (getCaseStepKey() == null) {
      return null;
    }
    // Resolves the step through JPA.get rather than through the mapped join; no key gives null.
    return JPA.get(BsiCaseStep.class, getCaseStepKey());
  }

  // Maps the CASE_STEP_NR relation under the name joinCaseStep for queries; the getter itself
  // returns null, so code reaches the step through getBsiCaseStep.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiCaseStep getJoinCaseStep() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCaseStep(BsiCaseStep joinCaseStep) {
  }

  // Each non-null filter adds one equality where part with a bound value; find(null, 2) selects
  // only rows whose paramIndex is 2.
  public static List<BsiCaseStepOutput> find(CaseStepKey caseStepKeyFilter, Integer paramIndexFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiCaseStepOutput").toContribution();

    if (caseStepKeyFilter != null) {
      contrib.where(QL.eq("caseStepKey", binds.setCaseStepKey(caseStepKeyFilter)));
    }
    if (paramIndexFilter != null) {
      contrib.where(QL.eq("paramIndex", binds.setInteger(paramIndexFilter)));
    }

    // With both filters null there is no where part, so an empty list is returned without running
    // a query, rather than every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseStepOutput.class, contrib.toString())).list();
  }
}
