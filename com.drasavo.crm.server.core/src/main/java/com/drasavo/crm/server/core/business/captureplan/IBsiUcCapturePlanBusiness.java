/*
 * Maps rows of BSI_UC_CAPTURE_PLAN_BUSINESS, each identified by an attribute uid plus an attribute
 * value number and holding one SWOT uid and a version id. The composite key object is the only
 * writable path to the two key columns. Separate read-only getters expose the same columns one by
 * one, so the find finder and callers can read them without unpacking the key.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanBusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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

/**
 * Single-table inheritance on an integer DTYPE column. This base type stores 0 there, so any
 * subtype needs a different discriminator value to be told apart.
 */
@Table(name = "BSI_UC_CAPTURE_PLAN_BUSINESS")
@MetaFinders({
    // The finder named find filters on the two properties that make up the composite key, using
    // the same names as the getters below.
    @MetaFinder(name = "find", propertyNames = {"attributeUid", "attributeValueKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCapturePlanBusiness extends IPersistenceEntity<UcCapturePlanBusinessKey> {

  // Both key columns are non-null, so the key object must carry both parts before the row can be
  // stored.
  @Id
  @Columns(columns = {@Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  UcCapturePlanBusinessKey getCompositeKey();

  void setCompositeKey(UcCapturePlanBusinessKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Insertable and updatable are false because ATTRIBUTE_UID is already written through the
  // composite key, and two writable mappings of one column would clash. Change the key to change
  // this value.
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE_UID", insertable = false, updatable = false, nullable = false)
  Uid getAttributeUid();

  @Column(name = "ATTRIBUTE_VALUE_NR", insertable = false, updatable = false, nullable = false)
  AttributeValueKey getAttributeValueKey();

  // SWOT_UID is the only writable data column apart from the version id, and it must not be null.
  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  Uid getSwotUid();

  void setSwotUid(Uid swotUid);

}
