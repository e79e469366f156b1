/*
 * Maps BSI_UC_BUSINESS_STATUS, one row per business status Uid with an optional primary process
 * id. Unlike the other code tables here, it declares no joins.
 */
package com.drasavo.crm.server.core.business;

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

@Table(name = "BSI_UC_BUSINESS_STATUS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiUcBusinessStatus extends IPersistenceEntity<Uid> {

  /**
   * Uses the "Uid_71095" type, the same one that maps STATUS_UID in IBsiBusinessStatus, so both
   * columns convert their values identically.
   */
  @Type(type = "Uid_71095")
  @Id
  @Column(name = "BUSINESS_STATUS_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * Nullable and limited to 60 characters.
   */
  @Column(name = "PRIMARY_PROCESS_ID", nullable = true, length = 60)
  String getPrimaryProcessId();

  void setPrimaryProcessId(String primaryProcessId);
}
