/*
 * Maps BSI_UC_STEP_TRANSITION, a transition identified by a single UID key. Each transition holds
 * a short value string and a flag marking it as the default.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

/**
 * Unlike the step link entities, this one uses the single-key superclass.
 */
@Table(name = "BSI_UC_STEP_TRANSITION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcStepTransition extends IPersistenceEntity<Uid> {

  /**
   * The key is a single STEP_TRANSITION_UID, written directly through setKey.
   */
  @Type(type = "Uid_45831")
  @Id
  @Column(name = "STEP_TRANSITION_UID", nullable = false)
  Uid getKey();

  public void setKey(Uid key);

  public void setVersionId(long versionNr);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * The transition value is nullable and limited to 60 characters.
   */
  @Column(name = "TRANSITION_VALUE", length = 60)
  String getTransitionValue();

  public void setTransitionValue(String value);

  /**
   * The default flag is non-null and stored as a one-digit numeric column.
   */
  @Column(name = "IS_DEFAULT_TRANSITION", nullable = false, precision = 1, scale = 0)
  boolean isDefaultTransition();

  public void setDefaultTransition(boolean value);

}
