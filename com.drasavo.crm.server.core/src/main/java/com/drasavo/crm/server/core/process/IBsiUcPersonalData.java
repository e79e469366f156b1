/*
 * Maps BSI_UC_PERSONAL_DATA rows that carry only a Uid key and a version number, built on the
 * single-key base class named in MetaEntity.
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

@Table(name = "BSI_UC_PERSONAL_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcPersonalData extends IPersistenceEntity<Uid> {

  /**
   * The key uses the same Hibernate type name as ATTRIBUTE_UID in IBsiUcProcessInfo and
   * IBsiUcProcessInfoList, so a Uid read here and one read from those columns are converted the
   * same way.
   */
  @Id
  @Type(type = "Uid_108196")
  @Column(name = "PERSONAL_DATA_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  /**
   * VERSION_ID is declared non-null, which is why a primitive long maps it rather than Long.
   */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long value);
}
