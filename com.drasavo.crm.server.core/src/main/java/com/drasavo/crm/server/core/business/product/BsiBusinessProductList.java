/*
 * Maps one row of BSI_BUSINESS_PRODUCT_LIST, which attaches an attribute value to a
 * business-product pair. The four-part composite key nests the business-product item key together
 * with an attribute UID and an attribute value key. The business key and product UID are read
 * through that item key, and a join getter links each row back to its BsiBusinessProduct. The
 * static find turns any non-null arguments into QL equality conditions.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance uses the integer DTYPE column with 0 for this class; the two indexes
 * let the table be searched by attribute UID or by attribute value number without the leading key
 * columns.
 */
@Table(name = "BSI_BUSINESS_PRODUCT_LIST")
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = {
    "itemKey",
    "businessKey",
    "productUid",
    "attributeUid",
    "attributeValueKey" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESS_PRODUCT_LISTX1", columnNames = { "ATTRIBUTE_UID" }),
    @DatabaseIndex(name = "BSI_BUSINESS_PRODUCT_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" }) })
public class BsiBusinessProductList extends AbstractPersistenceEntityWithCompositeKey<BusinessProductListKey> implements IBsiBusinessProductList {

  private static final long serialVersionUID = 1L;

  // Key columns run BUSINESS_NR, PRODUCT_UID, ATTRIBUTE_UID, ATTRIBUTE_VALUE_NR; the first two
  // together form the item key that points at the parent BsiBusinessProduct.
  @Id
  @Columns(columns = { @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "PRODUCT_UID", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
  @Override
  public BusinessProductListKey getCompositeKey() {
    return (BusinessProductListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(BusinessProductListKey key) {
    setPropertyImpl("compositeKey", key);
  }

  // The attribute UID uses the custom Hibernate type Uid_108972 and is read-only, taken from the
  // composite key.
  @Type(type = "Uid_108972")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getAttributeUid() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  // Does nothing, because every key column here is written only through the composite key.
  private void setAttributeUid(Uid attributeUid) {
  }

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  // Reaches the business key in two steps, composite key to item key to business key, and returns
  // null if either step is missing.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public BusinessKey getBusinessKey() {
    return getItemKey() != null ? getItemKey().getBusinessKey() : null;
  }

  private void setBusinessKey(BusinessKey businessKey) {
  }

  // Maps BUSINESS_NR and PRODUCT_UID once more as one embedded item key; the property names listed
  // let queries compare itemKey as a whole, as find does.
  @ColumnPropertyNames({ "businessKey", "productUid" })
  @Columns(columns = { @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false), @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false) })
  @Override
  public BusinessProductKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(BusinessProductKey itemKey) {
  }

  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getProductUid() {
    // Like the business key, the product UID is read through the item key, so it is null whenever
    // the composite key or its item key is missing.
    return getItemKey() != null ? getItemKey().getProductUid() : null;
  }

  private void setProductUid(Uid productUid) {
  }

  // Returns 0 for a row whose version property has not been set.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    return v != null ? v.longValue() : 0l;
  }

  @Override
  public void setVersionId(long v) {
    setPropertyImpl("versionId", v);
  }

  // Returns null in Java; the mapping lets queries join the parent business-product row on both
  // BUSINESS_NR and PRODUCT_UID.
  @JoinColumns({ @JoinColumn(referencedColumnName = "BUSINESS_NR", name = "BUSINESS_NR", insertable = false, updatable = false), @JoinColumn(referencedColumnName = "PRODUCT_UID", name = "PRODUCT_UID", insertable = false, updatable = false) })
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiBusinessProduct getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiBusinessProduct bp) {
  }

  // Loads the parent business product through JPA using the item key as its identity; returns null
  // when the item key is absent.
  @Override
  @Transient
  public BsiBusinessProduct getBsiItem() {
    if (getItemKey() == null) return null;
    return JPA.get(BsiBusinessProduct.class, getItemKey());
  }

  // Each non-null argument adds an equality; passing itemKey together with businessKey and
  // productUid compares the same columns twice, and the conditions are combined by the
  // contribution. If all five arguments are null, the method returns an empty list and runs no
  // query.
  public static java.util.List<BsiBusinessProductList> find(BusinessProductKey itemKey, BusinessKey businessKey, Uid productUid, Uid attributeUid, AttributeValueKey attributeValueKey) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiBusinessProductList").toContribution();
    if (itemKey != null) {
      contrib.where(QL.eq("itemKey", binds.setBusinessProductKey(itemKey)));
    }
    if (businessKey != null) {
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKey)));
    }
    if (productUid != null) {
      contrib.where(QL.eq("productUid", binds.setUid(productUid)));
    }
    if (attributeUid != null) {
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUid)));
    }
    if (attributeValueKey != null) {
      contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKey)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    String qlQuery = contrib.toString();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessProductList.class, qlQuery)).list();
  }

}
