/*
 * Form data with a company number and a product uid as plain bean properties, plus nine field
 * values reached through getFieldByClass. Company, product, project, supplier, quantity and
 * currency are Long; start of operation and exchange date are Date; price is Double.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class InstalledBaseFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(InstalledBaseFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * m_companyNr and m_productUid are separate from the Company and Product field values; setting
   * one never updates the other, so any code that uses both must keep them in step itself.
   */
  private Long m_companyNr;
  private Long m_productUid;

  public InstalledBaseFormData() {
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  public Long getProductUid() {
    return m_productUid;
  }

  public void setProductUid(Long productUid) {
    this.m_productUid = productUid;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public Project getProject() {
    return getFieldByClass(Project.class);
  }

  public Supplier getSupplier() {
    return getFieldByClass(Supplier.class);
  }

  public StartOfOperation getStartOfOperation() {
    return getFieldByClass(StartOfOperation.class);
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  public Price getPrice() {
    return getFieldByClass(Price.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  /**
   * Order values run from 10 to 90 in steps of ten, matching the declaration order of the nine
   * fields.
   */
  @Order(10)
  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Product extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Project extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Supplier extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class StartOfOperation extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class Quantity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Price is a bare Double; the Currency and ExchangeDate fields are separate values, and nothing
   * here ties them to it.
   */
  @Order(70)
  public class Price extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class Currency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

}
