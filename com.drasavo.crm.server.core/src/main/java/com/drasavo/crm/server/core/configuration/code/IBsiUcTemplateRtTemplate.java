/*
 * Maps a row of BSI_UC_TEMPLATE_RT_TEMPLATE that points to another template through
 * REF_TEMPLATE_UID for one template, partition, language and placeholder. The four-part key is
 * written as a whole through UcTemplateRtTemplateKey, and its parts are exposed as read-only
 * getters. The referenced template is the only value column with its own setter.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateRtTemplateKey;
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

@Table(name = "BSI_UC_TEMPLATE_RT_TEMPLATE")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"templateUid", "partitionUid", "languageUid", "placeholder"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcTemplateRtTemplate extends IPersistenceEntity<UcTemplateRtTemplateKey> {

  // PLACEHOLDER is the fourth key column, and both this key mapping and getPlaceholder declare its
  // length as 500. The find finder takes all four key properties in the same order as the columns
  // listed here.
  @Id
  @Override
  @Columns(columns = {@Column(name = "TEMPLATE_UID", nullable = false), @Column(name = "PARTITION_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false), @Column(name = "PLACEHOLDER", nullable = false, length = 500)})
  public UcTemplateRtTemplateKey getCompositeKey();

  @Override
  public void setCompositeKey(UcTemplateRtTemplateKey uc);

  @Override
  public void setVersionId(long v);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  @Type(type = "Uid_103815")
  @Column(name = "TEMPLATE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTemplateUid();

  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid();

  @Column(name = "PLACEHOLDER", nullable = false, length = 500, insertable = false, updatable = false)
  public String getPlaceholder();

  // REF_TEMPLATE_UID uses the same @Type name as TEMPLATE_UID, so a referenced template is
  // converted the same way as the owning one. The column is not null and numeric, with 19 digits
  // and scale 0. Unlike the key columns, it is both insertable and updatable.
  @Type(type = "Uid_103815")
  @Column(name = "REF_TEMPLATE_UID", nullable = false, precision = 19, scale = 0)
  public Uid getRefTemplateUid();

  public void setRefTemplateUid(Uid uid);
}
