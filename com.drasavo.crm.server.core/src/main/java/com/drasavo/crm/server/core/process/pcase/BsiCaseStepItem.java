/*
 * Maps a per-step record in BSI_CASE_STEP_ITEM that links a case step to one item of any domain
 * type, with a last flag and a version number. Its primary key is the case step number itself and
 * has no generator, so the key must be copied from an existing BsiCaseStep. getBsiCaseStep and
 * getBsiCase resolve the two references through JPA.get, and the values live in the inherited
 * property store, as in BsiCaseStep.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The index on CASE_NR and ITEM_TYPE_ID serves finding the items of one type within a case.
 */
@Entity
@Table(name = "BSI_CASE_STEP_ITEM")
// indexes additional to primary key
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CASE_STEP_ITEMX1", columnNames = { "CASE_NR", "ITEM_TYPE_ID" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiCaseStepItem extends AbstractPersistenceEntityWithSingleKey<CaseStepKey> implements IBsiCaseStepItem {
  private static final long serialVersionUID = 1L;

  public BsiCaseStepItem() {
  }

  @Override
  @Id
  @Column(name = "CASE_STEP_NR", nullable = false)
  public CaseStepKey getKey() {
    return (CaseStepKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CaseStepKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  @Override
  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey);
  }

  // The item key spans two not-null columns, the type id and the first key number, which the
  // DynamicDomainRootKey type combines. Queries address the two parts as itemKey.typeId and
  // itemKey.key0.
  @Override
  @Columns(columns = { @Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false) })
  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  // Stored as a one-digit number. The property name is last, not isLast, and both the value store
  // and the metamodel use that name.
  @Override
  @Column(name = "IS_LAST", nullable = false, precision = 1, scale = 0)
  public boolean isLast() {
    Boolean value = (Boolean) getPropertyImpl("last");
    // A null, as on a new entity, reads as false so that the primitive return cannot fail on
    // unboxing.
    return (value == null ? false : value);
  }

  @Override
  public void setLast(boolean last) {
    setPropertyImpl("last", last);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset value reads as 0, as in BsiCaseStep.
    return (value == null ? 0 : value);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // manyToOne from CaseStepKey to CaseKey
  @Transient
  public BsiCase getBsiCase() {
    if (getCaseKey() == null) {
      return null;
    }
    return JPA.get(BsiCase.class, (getCaseKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.pcase.BsiCase getJoinCase() {
    // Mapping-only joins: the getters return null and the setters discard their value, so CASE_NR
    // and CASE_STEP_NR are written only through the key properties.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCase(com.drasavo.crm.server.core.process.pcase.BsiCase joinCase) {
    // nop
  }

  // manyToOne from CaseStepKey to CaseStepKey
  @Transient
  public BsiCaseStep getBsiCaseStep() {
    // Uses this item's own key, because it equals the step number.
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiCaseStep.class, (getKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.pcase.BsiCaseStep getJoinCaseStep() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCaseStep(com.drasavo.crm.server.core.process.pcase.BsiCaseStep joinCaseStep) {
    // nop
  }
}
