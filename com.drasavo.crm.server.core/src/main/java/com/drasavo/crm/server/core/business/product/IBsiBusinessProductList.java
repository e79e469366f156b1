/*
 * Maps BSI_BUSINESS_PRODUCT_LIST, which holds attribute values attached to one business product
 * line. Each row is keyed by business number, product UID, attribute UID and attribute value
 * number, so a product line can carry several values per attribute. It implements IBsiList, with
 * the business product key, the BsiBusinessProduct entity and its own key as the type arguments,
 * and joins back to its parent product line through the two shared columns.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductListKey;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Attribute UID and attribute value number each get their own index, since neither leads the
 * composite key.
 */
@Table(name = "BSI_BUSINESS_PRODUCT_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESS_PRODUCT_LISTX1", columnNames = "ATTRIBUTE_UID"),
    @DatabaseIndex(name = "BSI_BUSINESS_PRODUCT_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR")})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(
            fromColumn = {"BUSINESS_NR", "PRODUCT_UID"},
            toEntity = IBsiBusinessProduct.class, toColumn = {"BUSINESS_NR", "PRODUCT_UID"},
            property = "joinItem")},
    oneToMany = {
    })
@MetaFinders(value = {
    @MetaFinder(name = "find",
        propertyNames = {
            "itemKey",
            "businessKey",
            "productUid",
            "attributeUid",
            "attributeValueKey"})})
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiBusinessProductList extends IPersistenceEntity<BusinessProductListKey>, IBsiList<BusinessProductKey, BsiBusinessProduct, BusinessProductListKey> {

  // The four key columns are written only through setCompositeKey; every other column getter is
  // marked not insertable and not updatable.
  @Id
  @Columns(
      columns = {@Column(name = "BUSINESS_NR", nullable = false), @Column(name = "PRODUCT_UID", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  BusinessProductListKey getCompositeKey();

  void setCompositeKey(BusinessProductListKey key);

  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Reads BUSINESS_NR and PRODUCT_UID together as a parent BusinessProductKey.
  // @ColumnPropertyNames ties its parts to the businessKey and productUid properties.
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false),
      @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({"businessKey", "productUid"})
  BusinessProductKey getItemKey();

  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  Uid getProductUid();

  // Overrides the IBsiList accessor, mapping the key's ATTRIBUTE_UID column read-only through its
  // own Uid type.
  @Override
  @Type(type = "Uid_108972")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  // Overrides the IBsiList accessor for the key's ATTRIBUTE_VALUE_NR column, also read-only.
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();

}
