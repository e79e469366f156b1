/*
 * Maps one row of BSI_BUSINESS_PRODUCT, which links a business to a product with a discount, net
 * price and quantity. The two-part composite key (business number plus product UID) is the only
 * stored identity, and the business key and product UID getters read their values back out of it.
 * Join getters give queries a path to the owning business and to the product-list rows, and the
 * static find builds a QL query from whichever arguments are non-null.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance uses the integer DTYPE column, and this base class is stored with value
 * 0; an extra index covers PRODUCT_UID so the table can be searched by product alone.
 */
@Table(name = "BSI_BUSINESS_PRODUCT")
@MetaFinders({ @MetaFinder(name = "find", propertyNames = {
    "businessKey", "productUid" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESS_PRODUCTX1", columnNames = { "PRODUCT_UID" }) })
public class BsiBusinessProduct extends AbstractPersistenceEntityWithCompositeKey<BusinessProductKey> implements IBsiBusinessProduct {

  private static final long serialVersionUID = 1L;

  // The identity is the pair BUSINESS_NR and PRODUCT_UID held in one BusinessProductKey; the
  // separate business and product getters below depend on it being set.
  @Id
  @Columns(columns = { @Column(name = "BUSINESS_NR", nullable = false), @Column(name = "PRODUCT_UID", nullable = false) })
  @Override
  public BusinessProductKey getCompositeKey() {
    return (BusinessProductKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(BusinessProductKey key) {
    setPropertyImpl("compositeKey", key);
  }

  // Maps BUSINESS_NR a second time as read-only, since insertable and updatable are false, so
  // queries can filter on businessKey; the value comes from the composite key and is null while no
  // key is set.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public BusinessKey getBusinessKey() {
    return getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null;
  }

  // Does nothing: the column is written through the composite key, so an assigned value is
  // dropped.
  private void setBusinessKey(BusinessKey businessKey) {
  }

  // The product UID uses the custom Hibernate type Uid_71094 and, like the business key, is taken
  // from the composite key rather than stored separately.
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getProductUid() {
    return getCompositeKey() != null ? getCompositeKey().getProductUid() : null;
  }

  private void setProductUid(Uid productUid) {
  }

  @Override
  @Column(name = "DISCOUNT")
  public BigDecimal getDiscount() {
    return (BigDecimal) getPropertyImpl("discount");
  }

  @Override
  public void setDiscount(BigDecimal v) {
    setPropertyImpl("discount", v);
  }

  @Override
  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice() {
    return (BigDecimal) getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal v) {
    setPropertyImpl("netPrice", v);
  }

  @Override
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  public Integer getQuantity() {
    return (Integer) getPropertyImpl("quantity");
  }

  @Override
  public void setQuantity(Integer v) {
    setPropertyImpl("quantity", v);
  }

  // Returns 0 when no version has been set yet, because the stored property is a nullable Long.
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

  // Returns null in Java; the mapping lets queries join the product-list rows that share both
  // BUSINESS_NR and PRODUCT_UID.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumns({ @JoinColumn(referencedColumnName = "BUSINESS_NR", name = "BUSINESS_NR", insertable = false, updatable = false), @JoinColumn(referencedColumnName = "PRODUCT_UID", name = "PRODUCT_UID", insertable = false, updatable = false) })
  private List<BsiBusinessProductList> getJoinBusinessProductLists() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusinessProductLists(List<BsiBusinessProductList> list) {
  }

  // Returns null in Java; the mapping lets queries join the owning business on BUSINESS_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(referencedColumnName = "BUSINESS_NR", name = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness b) {
  }

  // Loads the owning business through JPA by the business key, and is marked transient so it is
  // not mapped as a column; returns null when no key is set.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) return null;
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Adds one equality condition for each non-null argument. With both arguments null there is no
  // condition, and an empty list comes back instead of the whole table; with only productUid set,
  // every business row for that product is returned.
  public static java.util.List<BsiBusinessProduct> find(BusinessKey businessKey, Uid productUid) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiBusinessProduct").toContribution();
    if (businessKey != null) {
      // The bind object records each value and returns its placeholder, and applyQueryParameters
      // later binds those values onto the SQL92 query.
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKey)));
    }
    if (productUid != null) {
      contrib.where(QL.eq("productUid", binds.setUid(productUid)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    String qlQuery = contrib.toString();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessProduct.class, qlQuery)).list();
  }
}
