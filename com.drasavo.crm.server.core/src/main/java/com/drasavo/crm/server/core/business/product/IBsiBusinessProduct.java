/*
 * Maps the BSI_BUSINESS_PRODUCT table: one row per product on a business, identified by business
 * number plus product UID. Through annotations it declares joins to its business and to its
 * attribute-list rows, a finder by both key parts, and single-table inheritance in which this base
 * type has discriminator value 0.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * PRODUCT_UID gets its own index, since it is only the second column of the composite key.
 */
@Table(name = "BSI_BUSINESS_PRODUCT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESS_PRODUCTX1", columnNames = "PRODUCT_UID")})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(
            fromColumn = "BUSINESS_NR",
            toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR",
            property = "joinBusiness")},
    oneToMany = {
        @MetaOneToMany(
            fromColumn = {"BUSINESS_NR", "PRODUCT_UID"},
            toEntity = IBsiBusinessProductList.class, toColumn = {"BUSINESS_NR", "PRODUCT_UID"},
            property = "joinBusinessProductLists")})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "businessKey", "productUid"})})
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiBusinessProduct extends IPersistenceEntity<BusinessProductKey> {

  // The composite key covers both identifying columns; setCompositeKey is the only writer of
  // BUSINESS_NR and PRODUCT_UID.
  @Id
  @Columns(
      columns = {@Column(name = "BUSINESS_NR", nullable = false), @Column(name = "PRODUCT_UID", nullable = false)})
  BusinessProductKey getCompositeKey();

  void setCompositeKey(BusinessProductKey key);

  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // A read-only view of the key's BUSINESS_NR column; it is neither inserted nor updated through
  // this property.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  // A read-only view of the key's PRODUCT_UID column, mapped to Uid through the named custom
  // Hibernate type.
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  Uid getProductUid();

  // With scale 0, only whole quantities are stored.
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  Integer getQuantity();

  void setQuantity(Integer quantity);

  @Column(name = "NET_PRICE")
  BigDecimal getNetPrice();

  void setNetPrice(BigDecimal netPrice);

  @Column(name = "DISCOUNT")
  BigDecimal getDiscount();

  void setDiscount(BigDecimal discount);

}
