/*
 * Maps rows of BSI_UC_TARGET_PLAN_NEXT_STEP whose identity is the combination of attribute,
 * analysis and role codes held in one composite key. The three code getters read from that key,
 * and their private setters do nothing because the columns are written only through the key. find
 * builds a query string from the entity and property names in BsiUcTargetPlanNextStep_, adding a
 * bound equality condition for each non-null filter, and runs it as an entity query.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.targetplan.UcTargetPlanNextStepKey;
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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The declared finder name and properties match the static find method below.
 */
@Table(name = "BSI_UC_TARGET_PLAN_NEXT_STEP")
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {
            "attributeUid", "analysisUid", "roleUid"
    }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcTargetPlanNextStep extends AbstractPersistenceEntityWithCompositeKey<UcTargetPlanNextStepKey> implements IBsiUcTargetPlanNextStep {

  private static final long serialVersionUID = 1L;

  public BsiUcTargetPlanNextStep() {
  }

  // The three key columns are the same columns that the read-only getters below map again.
  @Id
  @Columns(
      columns = {
          @Column(name = "ATTRIBUTE_UID", nullable = false),
          @Column(name = "ANALYSIS_UID", nullable = false),
          @Column(name = "ROLE_UID", nullable = false)
  })
  @Override
  public UcTargetPlanNextStepKey getCompositeKey() {
    return (UcTargetPlanNextStepKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcTargetPlanNextStepKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Type(type = "Uid_395121")
  @Column(name = "ANALYSIS_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getAnalysisUid() {
    // When no composite key is set, each of these getters returns null.
    return (getCompositeKey() != null ? getCompositeKey().getAnalysisUid() : null);
  }

  @SuppressWarnings("unused")
  private void setAnalysisUid(Uid analysisUid) {
  }

  // The Hibernate type name here differs from the ones on the other two code columns.
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getAttributeUid() {
    return (getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null);
  }

  @SuppressWarnings("unused")
  private void setAttributeUid(Uid attributeUid) {
  }

  @Type(type = "Uid_395124")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getRoleUid() {
    return (getCompositeKey() != null ? getCompositeKey().getRoleUid() : null);
  }

  @SuppressWarnings("unused")
  private void setRoleUid(Uid roleUid) {
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // An unset version reads as 0 rather than failing on unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  // Each filter is optional; for example, find(a, null, r) adds two where parts, one for
  // attributeUid and one for roleUid, and leaves analysisUid unrestricted.
  public static List<BsiUcTargetPlanNextStep> find(Uid attributeUidFilter, Uid analysisUidFilter, Uid roleUidFilter) {

    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiUcTargetPlanNextStep_.TABLE)
        .toContribution();

    if (attributeUidFilter != null) {
      // The value goes in as a bind parameter held by binds, not as text in the query string.
      contrib.where(QL.eq(BsiUcTargetPlanNextStep_.attributeUid, binds.setUid(attributeUidFilter)));
    }

    if (analysisUidFilter != null) {
      contrib.where(QL.eq(BsiUcTargetPlanNextStep_.analysisUid, binds.setUid(analysisUidFilter)));
    }

    if (roleUidFilter != null) {
      contrib.where(QL.eq(BsiUcTargetPlanNextStep_.roleUid, binds.setUid(roleUidFilter)));
    }

    // without any filter no rows are returned
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // contrib.toString() gives the query text, and binds then fills in the parameters recorded
    // above before the list of entities is read.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcTargetPlanNextStep.class, contrib.toString())).list();
  }
}
