/*
 * Defines the persistence contract for rows of the BSI_UC_TARGET_PLAN_NEXT_STEP table. A row is
 * identified by a composite key made of three non-null UID columns: attribute, analysis and role.
 * The MetaEntity annotation ties the entity to a composite-key base class, the JPA wrapper and the
 * CoreBinds class. Single-table inheritance uses an integer DTYPE column, and this base type takes
 * discriminator value 0.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.targetplan.UcTargetPlanNextStepKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_TARGET_PLAN_NEXT_STEP")
@MetaFinders({
    // The "find" finder takes exactly the three properties that make up the composite key, so it
    // looks up a row by its full key.
    @MetaFinder(name = "find", propertyNames = {"attributeUid", "analysisUid", "roleUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcTargetPlanNextStep extends IPersistenceEntity<UcTargetPlanNextStepKey> {

  // The key spans the same three columns that the UID getters below map again. Those getters are
  // read-only mappings, so the key columns are written only through the composite key.
  @Id
  @Columns(columns = {
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ANALYSIS_UID", nullable = false),
      @Column(name = "ROLE_UID", nullable = false)})
  UcTargetPlanNextStepKey getCompositeKey();

  void setCompositeKey(UcTargetPlanNextStepKey compositeKey);

  // This setter is paired with the non-null VERSION_ID column mapped on the getter below.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // insertable and updatable are false because ATTRIBUTE_UID is already written through the
  // composite key. To change this value, set a new composite key.
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  // This column is read-only for the same reason as ATTRIBUTE_UID: ANALYSIS_UID is written only as
  // part of the composite key.
  @Type(type = "Uid_395121")
  @Column(name = "ANALYSIS_UID", nullable = false, insertable = false, updatable = false)
  Uid getAnalysisUid();

  // This column is read-only for the same reason as ATTRIBUTE_UID: ROLE_UID is written only as
  // part of the composite key.
  @Type(type = "Uid_395124")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  Uid getRoleUid();

}
