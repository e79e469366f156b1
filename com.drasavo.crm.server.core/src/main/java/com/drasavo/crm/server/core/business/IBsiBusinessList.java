/*
 * Maps BSI_BUSINESS_LIST as a JPA entity interface with a composite key. Each row attaches one
 * attribute value to one business item. The key spans ITEM_NR, ATTRIBUTE_UID and
 * ATTRIBUTE_VALUE_NR, so a business can hold each value of a given attribute at most once. The
 * same three columns are exposed again as read-only getters. The finder named find takes these
 * three properties, and ITEM_NR joins to the business entity.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessListKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The two single-column indexes serve searches by attribute alone or by value alone, which do not
 * start with ITEM_NR.
 */
@Table(name = "BSI_BUSINESS_LIST")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_BUSINESS_LISTX1", columnNames = "ATTRIBUTE_UID"), @DatabaseIndex(name = "BSI_BUSINESS_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR") })
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinItem"), oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "itemKey", "attributeUid", "attributeValueKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBusinessList extends IPersistenceEntity<BusinessListKey>, IBsiList<BusinessKey, BsiBusiness, BusinessListKey> {

  // All three key columns are not null. Changing any part of the key addresses a different row
  // rather than editing this one.
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  BusinessListKey getCompositeKey();
  void setCompositeKey(BusinessListKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // These columns are already written through the composite key. Marking the copies
  // insertable=false and updatable=false keeps Hibernate from mapping each column twice for
  // writing, which it would reject. They exist only to read and search.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getItemKey();

  // ATTRIBUTE_UID is read through its own named Uid type, so it must match the type used inside
  // the composite key.
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_108192")
  Uid getAttributeUid();

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
