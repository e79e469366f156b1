/*
 * Declares the installed base entity as an interface of annotated accessors, which describes its
 * table, indexes, joins and finder without method bodies. The MetaEntity annotation names the
 * superclass, the JPA wrapper and the binds class, and these match what BsiInstalledBase extends
 * and uses. The mapping annotations repeat those on that class. Company and product are exposed
 * only as getters because they come from the composite key, as is the combined currency key; every
 * other column has a getter and a setter.
 */
package com.drasavo.crm.server.core.company.installedbase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.configuration.code.IBsiUcCurrency;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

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
 * The table, discriminator and index settings are the same as on BsiInstalledBase, so the two
 * agree only if they are changed together. Each many-to-one join matches fromColumn against
 * toColumn of the target entity under one of the join constants; the currency join uses two
 * columns, and the supplier and currency joins set requiresReverseJoin to false. No one-to-many
 * joins are declared.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_INSTALLED_BASE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_INSTALLED_BASEX1", columnNames = "BUSINESS_NR"),
    @DatabaseIndex(name = "BSI_INSTALLED_BASEX2", columnNames = "PRODUCT_UID"),
    @DatabaseIndex(name = "BSI_INSTALLED_BASEX3", columnNames = "SUPPLIER_COMPANY_NR") })
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = BsiInstalledBase_.joinBusiness),
        @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = BsiInstalledBase_.joinCompany),
        @MetaManyToOne(fromColumn = "SUPPLIER_COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = BsiInstalledBase_.joinSupplierCompany, requiresReverseJoin = false),
        @MetaManyToOne(fromColumn = {
          "CURRENCY_UID",
          "CURRENCY_DATE" }, toEntity = IBsiUcCurrency.class, toColumn = {
            "CURRENCY_UID",
            "CURRENCY_DATE" }, property = BsiInstalledBase_.joinUcCurrency, requiresReverseJoin = false) },
        oneToMany = {

        })
@MetaFinders({
    // The same finder as on the entity class, with optional filters on company and product.
    @MetaFinder(name = "find", propertyNames = { BsiInstalledBase_.companyKey, BsiInstalledBase_.productUid })
})
public interface IBsiInstalledBase extends IPersistenceEntity<InstalledBaseKey> {

  // Both key columns are non-nullable, so a key needs a company and a product.
  @Id
  @Columns(columns = { @Column(name = "COMPANY_NR", nullable = false) , @Column(name = "PRODUCT_UID", nullable = false) })
  public InstalledBaseKey getCompositeKey();

  public void setCompositeKey(InstalledBaseKey value);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  public void setVersionId(long value);

  // Read-only mirror of the first key column, with no setter declared.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey();

  // The second key column, also read-only, converted by its named Uid type.
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  public Uid getProductUid();

  // The supplier shares the CompanyKey type with the customer but sits in its own required column.
  @Column(name = "SUPPLIER_COMPANY_NR", nullable = false)
  public CompanyKey getSupplierCompanyKey();

  public void setSupplierCompanyKey(CompanyKey value);

  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey();

  public void setBusinessKey(BusinessKey value);

  // Together with the currency date, this column forms the two-column join to the currency entity;
  // only the uid column is non-nullable.
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid();

  public void setCurrencyUid(Uid value);

  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  public Date getCurrencyDate();

  public void setCurrencyDate(Date value);

  // Combined currency key over the same two columns, mapped read-only; it is changed through
  // currencyUid and currencyDate.
  @Columns(columns = { @Column(name = "CURRENCY_UID", insertable = false, updatable = false) , @Column(name = "CURRENCY_DATE", insertable = false, updatable = false) })
  public UcCurrencyKey getUcCurrencyKey();

  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice();

  public void setNetPrice(BigDecimal value);

  // Scale 0 allows whole numbers only.
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  public Integer getQuantity();

  public void setQuantity(Integer value);

  // Stored as a date without a time of day.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  public Date getEvtStart();

  public void setEvtStart(Date value);

}
