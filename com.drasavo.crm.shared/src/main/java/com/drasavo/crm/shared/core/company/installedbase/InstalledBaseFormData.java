/*
 * Form data for one installed base entry, linking a company to a product with quantity, price,
 * currency, exchange date, start of operation, supplier and business. Each value field is an inner
 * field class reached through getFieldByClass. The entry key is a plain property rather than a
 * field. The product field and the company field together match the two parts of the entry key.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class InstalledBaseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Business getBusiness() {
    // Each getter returns the field instance of that class that this form data holds.
    return getFieldByClass(Business.class);
  }

  public class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * Company that owns the entry.
   */
  public class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  /**
   * Currency as a code identifier.
   */
  public class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  /**
   * Date the exchange rate refers to.
   */
  public class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Composite key of the entry, null until set.
   */
  private InstalledBaseKey m_installedBaseKey;

  public InstalledBaseKey getInstalledBaseKey() {
    return m_installedBaseKey;
  }

  public void setInstalledBaseKey(InstalledBaseKey installedBaseKey) {
    m_installedBaseKey = installedBaseKey;
  }

  public Price getPrice() {
    return getFieldByClass(Price.class);
  }

  /**
   * Price as a BigDecimal, so amounts are kept without binary rounding.
   */
  public class Price extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public class Product extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  /**
   * Quantity as an Integer; its value may be null when unset.
   */
  public class Quantity extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public StartOfOperation getStartOfOperation() {
    return getFieldByClass(StartOfOperation.class);
  }

  public class StartOfOperation extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Supplier getSupplier() {
    return getFieldByClass(Supplier.class);
  }

  /**
   * Supplier as a company key, a second company besides the owner.
   */
  public class Supplier extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }
}
