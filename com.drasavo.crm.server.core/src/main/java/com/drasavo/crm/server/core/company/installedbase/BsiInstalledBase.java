/*
 * Maps one row of the BSI_INSTALLED_BASE table to a persistence entity, with the row identified by
 * a customer company and a product. Property values are read and written through getPropertyImpl
 * and setPropertyImpl under string names that match the constants in BsiInstalledBase_. Company
 * and product appear twice: inside the composite key, which is the only writable source, and as
 * read-only columns derived from it. The business, supplier company and currency columns hold
 * keys; each has a transient lookup that loads the referenced entity through JPA.get and a private
 * join mapping for queries that returns null. A static finder selects rows by company, by product
 * or by both.
 */
package com.drasavo.crm.server.core.company.installedbase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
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
 * Single-table inheritance keeps any subclasses in this same table; the integer DTYPE column tells
 * the rows apart, and rows of this class carry 0. The three indexes cover the business, product
 * and supplier columns.
 */
@Entity
@Table(name = "BSI_INSTALLED_BASE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_INSTALLED_BASEX1", columnNames = "BUSINESS_NR"),
    @DatabaseIndex(name = "BSI_INSTALLED_BASEX2", columnNames = "PRODUCT_UID"),
    @DatabaseIndex(name = "BSI_INSTALLED_BASEX3", columnNames = "SUPPLIER_COMPANY_NR") })
@MetaFinders({
    // Declares the finder that find below implements: one optional filter for each named property,
    // in the same order as its parameters.
    @MetaFinder(name = "find", propertyNames = { BsiInstalledBase_.companyKey, BsiInstalledBase_.productUid })
})
public class BsiInstalledBase extends AbstractPersistenceEntityWithCompositeKey<InstalledBaseKey> implements IBsiInstalledBase {

  private static final long serialVersionUID = 1L;

  // The key spans COMPANY_NR and PRODUCT_UID, and both columns are declared not nullable, so a row
  // needs both a company and a product.
  @Override
  @Id
  @Columns(columns = { @Column(name = "COMPANY_NR", nullable = false) , @Column(name = "PRODUCT_UID", nullable = false) })
  public InstalledBaseKey getCompositeKey() {
    return (InstalledBaseKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(InstalledBaseKey value) {
    setPropertyImpl("compositeKey", value);
  }

  // Read-only view of the first key part; it returns null until a composite key is set. The column
  // is neither insertable nor updatable, so COMPANY_NR is written only through the key.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  // Gives the read-only property a setter for property access, but it ignores its argument, so
  // changing the company means replacing the whole composite key.
  private void setCompanyKey(CompanyKey value) {
  }

  // Same derivation for the product, the second key part, converted by its named Uid type.
  @Override
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  public Uid getProductUid() {
    return getCompositeKey() != null ? getCompositeKey().getProductUid() : null;
  }

  // Ignores its argument; a new product has to come in through setCompositeKey.
  private void setProductUid(Uid value) {
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey value) {
    setPropertyImpl("businessKey", value);
  }

  @Override
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  public Date getCurrencyDate() {
    return (Date) getPropertyImpl("currencyDate");
  }

  @Override
  public void setCurrencyDate(Date value) {
    setPropertyImpl("currencyDate", value);
  }

  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return (Uid) getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid value) {
    setPropertyImpl("currencyUid", value);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date value) {
    setPropertyImpl("evtStart", value);
  }

  @Override
  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice() {
    return (BigDecimal) getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal value) {
    setPropertyImpl("netPrice", value);
  }

  // An Integer property stored in a numeric column of 19 digits with no decimals.
  @Override
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  public Integer getQuantity() {
    return (Integer) getPropertyImpl("quantity");
  }

  @Override
  public void setQuantity(Integer value) {
    setPropertyImpl("quantity", value);
  }

  @Override
  @Column(name = "SUPPLIER_COMPANY_NR", nullable = false)
  public CompanyKey getSupplierCompanyKey() {
    return (CompanyKey) getPropertyImpl("supplierCompanyKey");
  }

  @Override
  public void setSupplierCompanyKey(CompanyKey value) {
    setPropertyImpl("supplierCompanyKey", value);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 rather than null, so a new entity reports version 0 until
    // setVersionId is called.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }

  @Override
  @Columns(columns = { @Column(name = "CURRENCY_UID", insertable = false, updatable = false) , @Column(name = "CURRENCY_DATE", insertable = false, updatable = false) })
  public UcCurrencyKey getUcCurrencyKey() {
    // Built anew on each call from currencyUid and currencyDate, so it follows the current values
    // of those two properties. Its column pair is mapped read-only here and written through those
    // two properties.
    return UcCurrencyKey.createEx(getCurrencyUid(), getCurrencyDate());
  }

  // Ignores its argument; set currencyUid and currencyDate instead.
  private void setUcCurrencyKey(UcCurrencyKey value) {
  }

  // Not mapped; it loads the business for BUSINESS_NR through JPA.get on each call. When no
  // business key is set, it skips the lookup and returns null.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiBusiness.class, getBusinessKey());
    }
  }

  // Join mapping over BUSINESS_NR under the joinBusiness property name. It writes nothing and the
  // getter returns null, so code that needs the business object calls getBsiBusiness.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness value) {
  }

  // Looks up the customer company by the company part of the composite key, and returns null while
  // no key is set.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiCompany.class, getCompanyKey());
    }
  }

  // Join to the company table over COMPANY_NR; like the other join getters, it returns null and
  // writes nothing.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany value) {
  }

  // Loads the supplier through the same company entity type, keyed by SUPPLIER_COMPANY_NR.
  @Transient
  public BsiCompany getBsiSupplierCompany() {
    if (getSupplierCompanyKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiCompany.class, getSupplierCompanyKey());
    }
  }

  // Points SUPPLIER_COMPANY_NR at COMPANY_NR of the company table, the same target as joinCompany,
  // so a query can reach the company table twice under two property names.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SUPPLIER_COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinSupplierCompany() {
    return null;
  }

  private void setJoinSupplierCompany(BsiCompany value) {
  }

  // Looks up the currency by the two-part key that getUcCurrencyKey builds from uid and date.
  @Transient
  public BsiUcCurrency getBsiUcCurrency() {
    if (getUcCurrencyKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUcCurrency.class, getUcCurrencyKey());
    }
  }

  // Two-column join to the currency on both CURRENCY_UID and CURRENCY_DATE.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns(value = { @JoinColumn(name = "CURRENCY_UID", referencedColumnName = "CURRENCY_UID", insertable = false, updatable = false) , @JoinColumn(name = "CURRENCY_DATE", referencedColumnName = "CURRENCY_DATE", insertable = false, updatable = false) })
  private BsiUcCurrency getJoinUcCurrency() {
    return null;
  }

  private void setJoinUcCurrency(BsiUcCurrency value) {
  }

  // Each non-null filter adds one where part. For example, find(k, null) adds only the companyKey
  // condition and lists every product row of that company, while find(null, null) returns an empty
  // list without running a query.
  public static List<BsiInstalledBase> find(CompanyKey companyKeyFilter, Uid productUidFilter) {
    // Holds the filter values. Each set call returns what QL.eq places in the condition, and
    // applyQueryParameters later hands the collected values to the query.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiInstalledBase").toContribution();
    if (companyKeyFilter != null) {
      contrib.where(QL.eq(BsiInstalledBase_.companyKey, binds.setCompanyKey(companyKeyFilter)));
    }
    if (productUidFilter != null) {
      contrib.where(QL.eq(BsiInstalledBase_.productUid, binds.setUid(productUidFilter)));
    }
    // without any filter nothing is returned
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.<BsiInstalledBase> emptyList();
    }
    // The QL contribution is turned into SQL text by toString and run against the entity class,
    // with the collected binds applied before listing.
    return binds.applyQueryParameters(JPA.<BsiInstalledBase> createSQL92Query(BsiInstalledBase.class, contrib.toString())).list();
  }
}
