/*
 * Maps a row of BSI_UC_TEMPLATE_TEMPLATE that relates a template to a referenced template, with a
 * flag marking the reference as a default selection. Both Uids form the composite key: they are
 * set through UcTemplateTemplateKey and read back through read-only getters. Besides the key and
 * the version, the flag is the only value with a setter.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateTemplateKey;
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

@Table(name = "BSI_UC_TEMPLATE_TEMPLATE")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"templateUid", "refTemplateUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcTemplateTemplate extends IPersistenceEntity<UcTemplateTemplateKey> {

  // REF_TEMPLATE_UID is declared numeric with 19 digits and scale 0, both in this key mapping and
  // on its getter, while TEMPLATE_UID carries no precision. The find finder matches on both key
  // properties.
  @Id
  @Override
  @Columns(columns = {@Column(name = "TEMPLATE_UID", nullable = false), @Column(name = "REF_TEMPLATE_UID", nullable = false, precision = 19, scale = 0)})
  public UcTemplateTemplateKey getCompositeKey();

  @Override
  public void setCompositeKey(UcTemplateTemplateKey uc);

  @Override
  public void setVersionId(long v);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  @Type(type = "Uid_103815")
  @Column(name = "TEMPLATE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTemplateUid();

  // Although it is part of the key, this column keeps the same @Type name as getTemplateUid, so
  // both ends of the relation are converted alike.
  @Type(type = "Uid_103815")
  @Column(name = "REF_TEMPLATE_UID", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public Uid getRefTemplateUid();

  // The flag is stored in a non-null numeric column of one digit with no fraction. The boolean
  // getter isDefaultSelection pairs with setDefaultSelection as the property defaultSelection.
  @Column(name = "IS_DEFAULT_SELECTION", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultSelection();
  public void setDefaultSelection(boolean defaultSelection);
}
