/*
 * Holds the criteria of a case search as twenty value field data objects, each returned by a
 * getter that looks up its inner class with getFieldByClass. Text criteria such as the names, case
 * number and remark are Strings, and single choices are Long ids. The open date range is two
 * Dates. Status, process, due date, currency, product schema and partner are Long arrays for
 * multiple selection. There are no bean properties, so a caller reads each criterion through its
 * field object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CaseSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Each getter returns the field instance held by this form data, not a copy of its value, so
   * setting a value on it changes what the search receives.
   */
  public LastNameCompanyName getLastNameCompanyName() {
    return getFieldByClass(LastNameCompanyName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public POBoxCity getPOBoxCity() {
    return getFieldByClass(POBoxCity.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public OpenDateFrom getOpenDateFrom() {
    return getFieldByClass(OpenDateFrom.class);
  }

  public OpenDateTo getOpenDateTo() {
    return getFieldByClass(OpenDateTo.class);
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public QualityAssurance getQualityAssurance() {
    return getFieldByClass(QualityAssurance.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ProductSchema getProductSchema() {
    return getFieldByClass(ProductSchema.class);
  }

  public AffinityBrandingPartner getAffinityBrandingPartner() {
    return getFieldByClass(AffinityBrandingPartner.class);
  }

  public BankGuaranteeGroup getBankGuaranteeGroup() {
    return getFieldByClass(BankGuaranteeGroup.class);
  }

  public CampaignGroup getCampaignGroup() {
    return getFieldByClass(CampaignGroup.class);
  }

  public class LastNameCompanyName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Person extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class POBoxCity extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * OpenDateFrom and OpenDateTo are separate fields, so either bound may be unset on its own.
   * Nothing here checks that the from date is not after the to date.
   */
  public class OpenDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class OpenDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Channel is a single Long here while Status and Process below are arrays;
   * CaseReportsAllCasesSearchFormData does the reverse, with an array Channel and a single Long
   * Process.
   */
  public class Channel extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Priority extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Process extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class CaseNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Remark extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * DueDate holds an array of Long values rather than a Date, unlike the open date fields above.
   */
  public class DueDate extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class QualityAssurance extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Currency, ProductSchema and AffinityBrandingPartner are arrays, while BankGuaranteeGroup and
   * CampaignGroup take one Long each. For the arrays, an empty array and null are different values
   * for any code that reads them.
   */
  public class Currency extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class ProductSchema extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class AffinityBrandingPartner extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class CampaignGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}
