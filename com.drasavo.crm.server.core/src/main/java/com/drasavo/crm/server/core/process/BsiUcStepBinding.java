/*
 * Maps one row of BSI_UC_STEP_BINDING as a JPA entity whose identity is a four-part composite key:
 * step UID, parameter index, source step UID and source parameter index. Only the key object
 * writes those four columns. The part getters read from the key and give 0 or null while no key is
 * set. Every property goes through getPropertyImpl and setPropertyImpl under a string name that
 * must match the constants in BsiUcStepBinding_.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepBindingKey;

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
 * Uses single-table inheritance with the integer DTYPE column as discriminator, and rows of this
 * class carry 0.
 */
@Entity
@DiscriminatorValue("0")
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER
)
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE
)
@MetaFinders({
  // Declares a finder named find over the four key properties, in the same order as the static
  // find method's parameters.
  @MetaFinder(
      name = "find",
      propertyNames = {"stepUid", "paramIndex", "srcStepUid", "srcParamIndex"})})
@Table(name = "BSI_UC_STEP_BINDING")
public class BsiUcStepBinding extends AbstractPersistenceEntityWithCompositeKey<UcStepBindingKey> implements IBsiUcStepBinding {
  private static final long serialVersionUID = 1L;

  // Maps all four key columns onto the composite key object. The part getters map the same columns
  // again with insertable and updatable false, so JPA writes each column only through this key.
  @Id
  @Columns(columns = { 
    @Column(name = "STEP_UID", nullable = false),
    @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0),
    @Column(name = "SRC_STEP_UID", nullable = false),
    @Column(name = "SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0) })
  @Override
  public UcStepBindingKey getCompositeKey() {
    return (UcStepBindingKey) getPropertyImpl("compositeKey");
  }
  @Override
  public void setCompositeKey(UcStepBindingKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // key parts are read from the composite key, their setters are no-ops
  @Override
  @Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public int getParamIndex() {
    // While no key is set this reads 0, the same value a key with index 0 gives.
    return getCompositeKey() != null ? getCompositeKey().getParamIndex() : 0;
  }
  // Hibernate property access pairs each mapped getter with a setter, and the value is dropped
  // because the composite key already supplies this column.
  private void setParamIndex(int paramIndex) {
    // nothing to do
  }

  @Override
  @Column(name = "SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public int getSrcParamIndex() {
    return getCompositeKey() != null ? getCompositeKey().getSrcParamIndex() : 0;
  }
  private void setSrcParamIndex(int srcParamIndex) {
    // nothing to do
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "SRC_STEP_UID", nullable = false, insertable = false, updatable = false)
  public Uid getSrcStepUid() {
    return getCompositeKey() != null ? getCompositeKey().getSrcStepUid() : null;
  }
  private void setSrcStepUid(Uid srcStepUid) {
    // nothing to do
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false, insertable = false, updatable = false)
  public Uid getStepUid() {
    return getCompositeKey() != null ? getCompositeKey().getStepUid() : null;
  }
  private void setStepUid(Uid stepUid) {
    // nothing to do
  }

  @Override
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  public Integer getSortcode() {
    // The column is nullable, so this returns null until a sortcode is set.
    return (Integer) getPropertyImpl("sortcode");
  }
  @Override
  public void setSortcode(Integer sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // The setter stores a boxed Long, which this cast expects, and an unset version reads as 0.
    Long value = (Long) getPropertyImpl("versionId");
    if (value != null) {
      return value;
    }
    return 0;
  }
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Each non-null filter adds one equality condition on its property, and the value is passed as a
  // bound parameter. For example, find(step, null, null, 2) filters on stepUid and srcParamIndex
  // only.
  public static List<BsiUcStepBinding> find(Uid stepUidFilter, Integer paramIndexFilter, Uid srcStepUidFilter, Integer srcParamIndexFilter) {
    // Collects the values bound by setUid and setInteger, and the same instance must later apply
    // them to the query.
    CoreBinds _binds_ = new CoreBinds();
    IContribution qSelect;
    qSelect = QL.select(QL.col("*")).from("BsiUcStepBinding").toContribution();
    if (stepUidFilter != null) {
      qSelect.where(QL.eq("stepUid", _binds_.setUid(stepUidFilter)));
    }

    if (paramIndexFilter != null) {
      qSelect.where(QL.eq("paramIndex", _binds_.setInteger(paramIndexFilter)));
    }

    if (srcStepUidFilter != null) {
      qSelect.where(QL.eq("srcStepUid", _binds_.setUid(srcStepUidFilter)));
    }

    if (srcParamIndexFilter != null) {
      qSelect.where(QL.eq("srcParamIndex", _binds_.setInteger(srcParamIndexFilter)));
    }

    // without any filter nothing is returned
    if (qSelect.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Binds the collected values to the query built from entity and property names, runs it and
    // returns the matching rows as entities.
    return _binds_.applyQueryParameters(JPA.createSQL92Query(BsiUcStepBinding.class, qSelect.toString())).list();
  }

}
