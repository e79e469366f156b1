/*
 * Form data holding the search criteria for finding cases to anonymise. Each nested class is a
 * typed value holder fetched from the base form data by class, and the criteria cover case number,
 * category, city, contact strings, person name, registration date bounds, status and zip code.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.address.CityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AnonymiseCasesSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * CaseNo, Email, PersonName, Phone and ZipCode are free strings; how they are matched is up to
   * the code that reads them.
   */
  public static class CaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each getter returns the same holder instance for this form data, and its value stays null
   * until set.
   */
  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  /**
   * Category and City hold domain keys, CategoryKey and CityKey, rather than code Uids.
   */
  public static class Category extends AbstractValueFieldData<CategoryKey> {
    private static final long serialVersionUID = 1L;
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  public static class City extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public static class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  /**
   * RegisteredOnFrom and RegisteredOnTo are separate Date holders; either can be left unset, and
   * nothing here checks their order.
   */
  public static class RegisteredOnFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public RegisteredOnFrom getRegisteredOnFrom() {
    return getFieldByClass(RegisteredOnFrom.class);
  }

  public static class RegisteredOnTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public RegisteredOnTo getRegisteredOnTo() {
    return getFieldByClass(RegisteredOnTo.class);
  }

  /**
   * Status holds a code Uid, unlike Category and City.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }
}
