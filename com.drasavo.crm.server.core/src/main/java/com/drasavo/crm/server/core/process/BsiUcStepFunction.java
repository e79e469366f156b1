/*
 * Maps one row of BSI_UC_STEP_FUNCTION as a JPA entity identified by a composite key of step UID
 * and function UID, plus a version number. The key object alone writes both key columns, and the
 * part getters read from it, returning null while no key is set. The static find method turns
 * whichever UID filters are non-null into a bound query over entity property names.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepFunctionKey;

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
  // Declares a finder named find over stepUid and then functionUid, matching the parameter order
  // of the static find method.
  @MetaFinder(
      name = "find",
      propertyNames = {"stepUid", "functionUid"})})
@Table(name = "BSI_UC_STEP_FUNCTION")
public class BsiUcStepFunction extends AbstractPersistenceEntityWithCompositeKey<UcStepFunctionKey> implements IBsiUcStepFunction {
  private static final long serialVersionUID = 1L;

  // Both key columns are written through this composite key, and the part getters map them again
  // read-only.
  @Id
  @Columns(columns = { @Column(name = "STEP_UID", nullable = false), @Column(name = "FUNCTION_UID", nullable = false) })
  @Override
  public UcStepFunctionKey getCompositeKey() {
    return (UcStepFunctionKey) getPropertyImpl("compositeKey");
  }
  @Override
  public void setCompositeKey(UcStepFunctionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // key parts are read from the composite key, their setters are no-ops
  @Override
  @Type(type = "Uid_111774")
  @Column(name = "FUNCTION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getFunctionUid() {
    return getCompositeKey() != null ? getCompositeKey().getFunctionUid() : null;
  }
  // This setter lets property access pair a setter with the mapped getter, and the value is
  // ignored because the key supplies the column.
  private void setFunctionUid(Uid functionUid) {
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
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0, and the setter stores a boxed Long that matches this cast.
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

  // For example, find(step, null) adds one equality condition on stepUid, with the UID passed as a
  // bound parameter, and returns the rows for that step.
  public static List<BsiUcStepFunction> find(Uid stepUidFilter, Uid functionUidFilter) {
    CoreBinds _binds_ = new CoreBinds();
    IContribution qSelect;
    qSelect = QL.select(QL.col("*")).from("BsiUcStepFunction").toContribution();
    if (stepUidFilter != null) {
      qSelect.where(QL.eq("stepUid", _binds_.setUid(stepUidFilter)));
    }

    if (functionUidFilter != null) {
      qSelect.where(QL.eq("functionUid", _binds_.setUid(functionUidFilter)));
    }

    // without any filter nothing is returned
    if (qSelect.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Runs the built query with the collected bound values and returns the rows as entities.
    return _binds_.applyQueryParameters(JPA.createSQL92Query(BsiUcStepFunction.class, qSelect.toString())).list();
  }

}
