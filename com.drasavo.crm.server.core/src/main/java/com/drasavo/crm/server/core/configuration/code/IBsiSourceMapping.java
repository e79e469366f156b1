/*
 * Maps BSI_SOURCE_MAPPING rows, each tying a system Uid, an attribute mapping number and an
 * external number to an attribute value. The mapping uses single-table inheritance with an integer
 * DTYPE discriminator, and this base type is value 0. The generated finder "find" looks rows up by
 * the three key properties.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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

@Table(name = "BSI_SOURCE_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, bindsClass = CoreBinds.class, jpaWrapperClass = JPA.class)
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = { "systemUid", "attributeMappingKey", "extNo" })
})
public interface IBsiSourceMapping extends IPersistenceEntity<SourceMappingKey> {

  // The composite key spans all three identifying columns, with EXT_NO limited to 60 characters.
  // Its value is what gets written to these columns on insert.
  @Id
  @Columns(columns = {
      @Column(name = "SYSTEM_UID", nullable = false),
      @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false),
      @Column(name = "EXT_NO", nullable = false, length = 60)
  })
  public SourceMappingKey getCompositeKey();

  public void setCompositeKey(SourceMappingKey key);

  public void setVersionId(long versionId);

  // VERSION_ID is required and is read and written through the accessor pair.
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // This getter maps SYSTEM_UID a second time, read-only, so it cannot conflict with the composite
  // key; the same applies to the next two getters. The column uses the named Hibernate type
  // "Uid_341910" to read the value as a Uid.
  @Type(type = "Uid_341910")
  @Column(name = "SYSTEM_UID", nullable = false, insertable = false, updatable = false)
  public Uid getSystemUid();

  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false, insertable = false, updatable = false)
  public AttributeMappingKey getAttributeMappingKey();

  @Column(name = "EXT_NO", length = 60, nullable = false, insertable = false, updatable = false)
  public String getExtNo();

  // ATTRIBUTE_VALUE_NR is the only mapped payload outside the key and version, and it cannot be
  // null.
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  public AttributeValueKey getAttributeValueKey();

  public void setAttributeValueKey(AttributeValueKey key);
}
