/*
 * Maps a row of BSI_UC_UC that relates two Uids under an attribute mapping, with an optional text
 * of up to 250 characters. The composite key, UcUcKey, spans UC1_UID, UC2_UID and
 * ATTRIBUTE_MAPPING_NR, so the same pair of Uids can appear once per attribute mapping. Each key
 * part has a read-only getter, and setText is the only value setter.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcUcKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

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

@Table(name = "BSI_UC_UC")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"uc1Uid", "uc2Uid", "attributeMappingKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcUc extends IPersistenceEntity<UcUcKey> {

  @Id
  @Override
  @Columns(columns = {@Column(name = "UC1_UID", nullable = false), @Column(name = "UC2_UID", nullable = false), @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false)})
  public UcUcKey getCompositeKey();

  @Override
  public void setCompositeKey(UcUcKey uc);

  @Override
  public void setVersionId(long v);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Both Uid columns share one @Type name, so the two sides of the relation are converted the same
  // way.
  @Type(type = "Uid_0")
  @Column(name = "UC1_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUc1Uid();

  @Type(type = "Uid_0")
  @Column(name = "UC2_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUc2Uid();

  // The attribute mapping is read from the ATTRIBUTE_MAPPING_NR column into an
  // AttributeMappingKey, with no @Type given. The finder property is attributeMappingKey, which
  // follows this getter rather than the column name.
  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false, insertable = false, updatable = false)
  public AttributeMappingKey getAttributeMappingKey();

  @Column(name = "TEXT", length = 250)
  public String getText();

  public void setText(String v);

}
