/*
 * Maps a row of BSI_UC_TEMPLATE_PROCESS that links a template Uid to a primary process id, and the
 * pair forms the whole composite key. The entity has no data of its own apart from the key and the
 * version number. A row therefore only records that the pair exists.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateProcessKey;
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

/**
 * Uses the same single-table layout as the other template tables, with DTYPE 0 for this base type.
 * The find finder looks rows up by both key properties.
 */
@Table(name = "BSI_UC_TEMPLATE_PROCESS")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"templateUid", "primaryProcessId"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcTemplateProcess extends IPersistenceEntity<UcTemplateProcessKey> {

  @Id
  @Override
  @Columns(columns = {@Column(name = "TEMPLATE_UID", nullable = false), @Column(name = "PRIMARY_PROCESS_ID", nullable = false)})
  public UcTemplateProcessKey getCompositeKey();

  @Override
  public void setCompositeKey(UcTemplateProcessKey uc);

  @Override
  public void setVersionId(long v);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  @Type(type = "Uid_103815")
  @Column(name = "TEMPLATE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTemplateUid();


  // The process id is a non-null string of at most 60 characters. Like the template Uid, it is
  // read-only here, so both values can only be written through setCompositeKey.
  @Column(name = "PRIMARY_PROCESS_ID", length = 60, insertable = false, updatable = false, nullable = false)
  public String getPrimaryProcessId();

}
