/*
 * Maps one row of BSI_STEP_BINDING_DYNAMIC, which ties a parameter slot of one case step to a
 * parameter slot of a source case step. All identity sits in the four-column composite key. The
 * four read-only getters expose the same columns one by one, so JPA writes them only through
 * setCompositeKey. The metadata annotations give the generator two many-to-one joins to
 * IBsiCaseStep, one for each step column, and a finder named find over the four key properties.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.IBsiCaseStep;
import com.drasavo.crm.shared.core.process.StepBindingDynamicKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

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

/**
 * Rows with DTYPE 0 load as this type; under single-table inheritance a subtype would share this
 * table with its own DTYPE value.
 */
@Table(name = "BSI_STEP_BINDING_DYNAMIC")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "CASE_STEP_NR", property = "joinCaseStep", toEntity = IBsiCaseStep.class, toColumn = "CASE_STEP_NR"), 
        @MetaManyToOne(fromColumn = "SRC_CASE_STEP_NR", property = "joinSrcCaseStep", toEntity = IBsiCaseStep.class, toColumn = "CASE_STEP_NR", requiresReverseJoin = false)
    }, 
    oneToMany = {})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "caseStepKey", 
        "paramIndex", 
        "srcCaseStepKey", 
        "srcParamIndex"}
    ))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiStepBindingDynamic extends IPersistenceEntity<StepBindingDynamicKey> {

  // Rows are unique only across all four values, so step A's parameter 1 bound from step B's
  // parameter 0 and from step C's parameter 2 are two separate rows.
  @Id
  @Columns(columns = {
      @Column(name = "CASE_STEP_NR", nullable = false),
      @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0),
      @Column(name = "SRC_CASE_STEP_NR", nullable = false),
      @Column(name = "SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0)
  })
  StepBindingDynamicKey getCompositeKey();

  void setCompositeKey(StepBindingDynamicKey compositeKey);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long value);

  // Marked insertable and updatable false because the column is already written through the
  // composite key; a second writable mapping would give JPA two sources for one column.
  @Column(name = "CASE_STEP_NR", nullable = false, insertable = false, updatable = false)
  CaseStepKey getCaseStepKey();

  @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  int getParamIndex();

  @Column(name = "SRC_CASE_STEP_NR", nullable = false, insertable = false, updatable = false)
  CaseStepKey getSrcCaseStepKey();

  @Column(name = "SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  int getSrcParamIndex();
}
