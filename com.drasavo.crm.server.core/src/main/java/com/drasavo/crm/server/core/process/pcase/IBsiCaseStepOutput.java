/*
 * Declares the persistent row in BSI_CASE_STEP_OUTPUT that holds one indexed output value of a
 * case step, serialized into a lazily loaded LOB. Rows are identified by a composite key of
 * CASE_STEP_NR and PARAM_INDEX, so one step can own many outputs, one per index, which
 * IBsiCaseStep reaches through joinCaseStepOutputs.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepOutputKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * The finder named find looks rows up by caseStepKey and paramIndex, the two parts of the
 * composite key.
 */
@Table(name = "BSI_CASE_STEP_OUTPUT")
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinCaseStep", toEntity = IBsiCaseStep.class, fromColumn = "CASE_STEP_NR", toColumn = "CASE_STEP_NR")
  }, oneToMany = {})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {"caseStepKey", "paramIndex"})
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseStepOutput extends IPersistenceEntity<CaseStepOutputKey> {

  // Both key columns are written only through this composite key.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "CASE_STEP_NR", nullable = false),
      @Column(name = "PARAM_INDEX", nullable = false, scale = 0, precision = 19)})
  public CaseStepOutputKey getCompositeKey();

  public void setCompositeKey(CaseStepOutputKey compositeKey);

  @Override
  public void setVersionId(long versionId);

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Read-only views of the key columns: insertable and updatable are false so the same columns are
  // not written twice, and there are no setters, so change them through setCompositeKey.
  @Column(name = "CASE_STEP_NR", nullable = false, insertable = false, updatable = false)
  public CaseStepKey getCaseStepKey();

  @Column(name = "PARAM_INDEX", nullable = false, scale = 0, precision = 19, insertable = false, updatable = false)
  public int getParamIndex();

  // Payload tagged as serialized data; the lazy fetch is a hint that lets the bytes stay unloaded
  // until getData is called.
  @Lob
  @Column(name = "DATA", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getData();

  public void setData(byte[] data);

  // Mandatory long value stored alongside the payload; precision 19 and scale 0 match the range of
  // a Java long.
  @Column(name = "LEGACY_VALUE", nullable = false, scale = 0, precision = 19)
  public long getLegacyValue();

  public void setLegacyValue(long legacyValue);
}
