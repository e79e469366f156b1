/*
 * Maps one analysis entry of a target plan, stored in BSI_TARGET_PLAN_ANALYSIS and identified by
 * the pair of plan number and analysis Uid. Only the composite key writes that pair. Read-only
 * getters expose its two parts to the finder and to the join back to IBsiTargetPlan. No key
 * generator is declared, so callers build the key themselves before saving.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanAnalysisKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Type;

/**
 * The finder searches on exactly the two key columns, so it matches at most one row: a plan holds
 * one analysis per analysis Uid. DTYPE 0 marks this type within the single table.
 */
@Table(name = "BSI_TARGET_PLAN_ANALYSIS")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlan", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlan.class)
  }
  ,
  oneToMany = {
  }
  )
@MetaFinders(@MetaFinder(name="find", propertyNames={"targetPlanKey", "analysisUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTargetPlanAnalysis extends IPersistenceEntity<TargetPlanAnalysisKey> {

  // Both primary-key columns are set together through TargetPlanAnalysisKey. Moving an entry to
  // another plan, for example, means giving it a new composite key, because the parts have no
  // setters.
  @Id
  @Columns(columns = {
    @Column(name = "TARGET_PLAN_NR", nullable = false),
    @Column(name = "ANALYSIS_UID", nullable = false)
  }
  )
  TargetPlanAnalysisKey getCompositeKey();

  void setCompositeKey(TargetPlanAnalysisKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // insertable and updatable are false because the composite key already writes this column, and
  // mapping it as writable a second time would clash.
  @Column(name = "TARGET_PLAN_NR", nullable = false, insertable = false, updatable = false)
  TargetPlanKey getTargetPlanKey();

  // Also read-only, since the composite key writes it; it uses the same custom type name as the
  // analysis Uid on IBsiTargetPlanRedFlag.
  @Column(name = "ANALYSIS_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_395121")
  Uid getAnalysisUid();

  // Lazily requested and marked for full-text search, like the plan's own text.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);
}
