/*
 * Maps a competitor entry of a target plan in BSI_TARGET_PLAN_COMPETITOR. Each row links one plan
 * to one company and holds nothing else but its version number. That link is the composite primary
 * key, so a company appears at most once as a competitor of a given plan. Read-only getters expose
 * the two halves to the finder and to the many-to-one joins to IBsiTargetPlan and IBsiCompany.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCompetitorKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;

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
 * COMPANY_NR on this table names the competing company joined to IBsiCompany, and it is kept apart
 * from the plan's own COMPANY_NR. The finder on targetPlanKey and companyKey covers the whole key,
 * so it returns at most one row.
 */
@Table(name = "BSI_TARGET_PLAN_COMPETITOR")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlan", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlan.class),
    @MetaManyToOne(fromColumn = "COMPANY_NR", property = "joinCompany", toColumn = "COMPANY_NR", toEntity = IBsiCompany.class)
  }
  ,
  oneToMany = {
  }
  )
@MetaFinders(@MetaFinder(name="find", propertyNames={"targetPlanKey", "companyKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTargetPlanCompetitor extends IPersistenceEntity<TargetPlanCompetitorKey> {

  // The only way to write either column. With no setters for the parts, changing the plan or the
  // company means replacing the key.
  @Id
  @Columns(columns = {
    @Column(name = "TARGET_PLAN_NR", nullable = false),
    @Column(name = "COMPANY_NR", nullable = false)
  }
  )
  TargetPlanCompetitorKey getCompositeKey();

  void setCompositeKey(TargetPlanCompetitorKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only views of the key columns, kept out of inserts and updates so that each column is
  // written once, through the composite key.
  @Column(name = "TARGET_PLAN_NR", nullable = false, insertable = false, updatable = false)
  TargetPlanKey getTargetPlanKey();

  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();
}
