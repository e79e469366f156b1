/*
 * Carries the values of an address search form in the Scout form-data pattern. Four field objects
 * are looked up by nested class: a Long for POBoxCity, a Boolean history flag, and a
 * ValidFrom/ValidTo date pair.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class FindAddressesSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public FindAddressesSearchFormData() {
  }

  public POBoxCity getPOBoxCity() {
    return getFieldByClass(POBoxCity.class);
  }

  public History getHistory() {
    return getFieldByClass(History.class);
  }

  public ValidFrom getValidFrom() {
    return getFieldByClass(ValidFrom.class);
  }

  public ValidTo getValidTo() {
    return getFieldByClass(ValidTo.class);
  }

  public class POBoxCity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Being a Boolean wrapper, the value can be null as well as true or false, so code that unboxes
   * it must handle null first.
   */
  public class History extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
