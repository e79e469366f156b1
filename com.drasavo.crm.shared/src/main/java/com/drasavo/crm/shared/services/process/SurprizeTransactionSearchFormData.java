/*
 * Holds the criteria for a transaction search as a Scout form data object. Three identifiers are
 * kept as plain bean properties in private fields, and eleven value fields for text, date, amount,
 * campaign type and points criteria are reached by class lookup through their getters. The
 * properties are read and written directly on this object, while each field's value is read and
 * written on the instance its getter returns.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SurprizeTransactionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each of the three properties has both a getter and a setter here.
   */
  private String m_loyaltyId;
  /**
   * Both numeric identifiers are Long rather than primitives, so they start as null and a caller
   * can clear them again by passing null.
   */
  private Long m_mcTlNr;
  private Long m_accountNR;

  @BsiCaseBeanProperty
  public String getLoyaltyId() {
    return m_loyaltyId;
  }

  @BsiCaseBeanProperty
  public void setLoyaltyId(String loyaltyId) {
    m_loyaltyId = loyaltyId;
  }

  /**
   * Has a matching setter in this class.
   */
  @BsiCaseBeanProperty
  public Long getMcTlNr() {
    return m_mcTlNr;
  }

  @BsiCaseBeanProperty
  public void setMcTlNr(Long mcTlNr) {
    m_mcTlNr = mcTlNr;
  }

  /**
   * Has a matching setter in this class.
   */
  @BsiCaseBeanProperty
  public Long getAccountNR() {
    return m_accountNR;
  }

  @BsiCaseBeanProperty
  public void setAccountNR(Long accountNR) {
    m_accountNR = accountNR;
  }


  /**
   * Returns the instance this form data holds for the named inner class, as does every field
   * getter below; each call for the same class gives that field's data, and the value itself lives
   * on the returned object.
   */
  public SurpriseCardNumberID getSurpriseCardNumberID() {
    return getFieldByClass(SurpriseCardNumberID.class);
  }

  /**
   * DateFrom and DateTo are two independent Date fields; nothing in this class relates them, so a
   * DateFrom later than DateTo is stored without complaint.
   */
  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public SurprisePartner getSurprisePartner() {
    return getFieldByClass(SurprisePartner.class);
  }

  public SurprisePlace getSurprisePlace() {
    return getFieldByClass(SurprisePlace.class);
  }

  /**
   * Gross and net amounts are Double values, whereas the campaign type and both points fields
   * further down hold String values.
   */
  public SurpriseGrossAmount getSurpriseGrossAmount() {
    return getFieldByClass(SurpriseGrossAmount.class);
  }

  public SurpriseNetAmount getSurpriseNetAmount() {
    return getFieldByClass(SurpriseNetAmount.class);
  }

  public SurpriseCampaignType getSurpriseCampaignType() {
    return getFieldByClass(SurpriseCampaignType.class);
  }

  public SurprisePointsEarned getSurprisePointsEarned() {
    return getFieldByClass(SurprisePointsEarned.class);
  }

  public SurprisePointsBurned getSurprisePointsBurned() {
    return getFieldByClass(SurprisePointsBurned.class);
  }


  public class SurpriseCardNumberID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SurprisePartner extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SurprisePlace extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SurpriseGrossAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class SurpriseNetAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class SurpriseCampaignType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed as a String value field, so points arrive as text and any numeric use needs parsing by
   * whoever reads them.
   */
  public class SurprisePointsEarned extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SurprisePointsBurned extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
