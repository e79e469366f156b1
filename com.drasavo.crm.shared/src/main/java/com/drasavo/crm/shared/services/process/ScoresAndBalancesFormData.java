/*
 * Carries twelve customer figures, each in its own value holder. Six are Double amounts and six
 * are String scores or labels. Every getter asks the AbstractFormData base for the nested holder
 * of that class, so callers set and read values on the returned instance and the form data keeps
 * them. The holders carry no @Order annotation.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ScoresAndBalancesFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public MarketingAffinity getMarketingAffinity() {
    return getFieldByClass(MarketingAffinity.class);
  }

  public Umsatzletzte12Monate getUmsatzletzte12Monate() {
    return getFieldByClass(Umsatzletzte12Monate.class);
  }

  public UmsatzLaufendesJahr getUmsatzLaufendesJahr() {
    return getFieldByClass(UmsatzLaufendesJahr.class);
  }

  public UmsatzVormonat getUmsatzVormonat() {
    return getFieldByClass(UmsatzVormonat.class);
  }

  public PotentialScore getPotentialScore() {
    return getFieldByClass(PotentialScore.class);
  }

  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  public MaxLimitenausschoepfung getMaxLimitenausschoepfung() {
    return getFieldByClass(MaxLimitenausschoepfung.class);
  }

  public BusinessUnit getBusinessUnit() {
    return getFieldByClass(BusinessUnit.class);
  }

  public UmsatzVorjahr getUmsatzVorjahr() {
    return getFieldByClass(UmsatzVorjahr.class);
  }

  public CustomerScore getCustomerScore() {
    return getFieldByClass(CustomerScore.class);
  }

  public RiscValueChf getRiscValueChf() {
    return getFieldByClass(RiscValueChf.class);
  }

  public AbsprungRisiko getAbsprungRisiko() {
    return getFieldByClass(AbsprungRisiko.class);
  }

  /**
   * MarketingAffinity, PotentialScore, CustomerScore and AbsprungRisiko are held as String, so any
   * score arrives as text, and numeric comparison needs parsing by the caller.
   */
  public class MarketingAffinity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Amounts such as this one are Double and carry binary floating-point rounding; for example, 0.1
   * plus 0.2 yields 0.30000000000000004 if callers sum them.
   */
  public class Umsatzletzte12Monate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class UmsatzLaufendesJahr extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class UmsatzVormonat extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class PotentialScore extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Customer is a String holder, not a numeric key, unlike the Long keys used in the SWOT form
   * data.
   */
  public class Customer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class MaxLimitenausschoepfung extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class BusinessUnit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class UmsatzVorjahr extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerScore extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * RiscValueChf is a Double like the Umsatz fields; no currency conversion happens in this class.
   */
  public class RiscValueChf extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AbsprungRisiko extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
