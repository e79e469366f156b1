/*
 * Maps rows of BSI_UC_STEP_TRANSITION as a JPA entity in single-table inheritance, where the
 * integer DTYPE column tells subtypes apart and 0 marks this base class. Each accessor reads or
 * writes through the inherited property storage, keyed by the matching name constant in
 * BsiUcStepTransition_, so those strings must match the property names.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_STEP_TRANSITION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcStepTransition extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcStepTransition {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_45831")
  @Id
  @Column(name = "STEP_TRANSITION_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcStepTransition_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcStepTransition_.key, key);
  }

  @Override
  @Column(name = "IS_DEFAULT_TRANSITION", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultTransition() {
    // Before a value has been set, the stored entry is null, so the primitive getter reports false
    // instead of throwing on unboxing.
    Boolean retVal = (Boolean) getPropertyImpl(BsiUcStepTransition_.defaultTransition);
    return retVal == null ? false : retVal.booleanValue();
  }

  @Override
  public void setDefaultTransition(boolean defaultTransition) {
    // The primitive is autoboxed to Boolean, which is the type the getter's cast expects.
    setPropertyImpl(BsiUcStepTransition_.defaultTransition, defaultTransition);
  }

  @Override
  @Column(name = "TRANSITION_VALUE", length = 60)
  public String getTransitionValue() {
    return (String) getPropertyImpl(BsiUcStepTransition_.transitionValue);
  }

  @Override
  public void setTransitionValue(String transitionValue) {
    setPropertyImpl(BsiUcStepTransition_.transitionValue, transitionValue);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than failing on unboxing.
    Long retVal = (Long) getPropertyImpl(BsiUcStepTransition_.versionId);
    return retVal == null ? 0L : retVal.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUcStepTransition_.versionId, versionId);
  }
}
