/*
 * Search criteria form data for the time machine. It holds five value fields: a text description,
 * a Uid type, a date range given by DateFrom and DateTo, and a person text, each reached through
 * its own getter.
 */
package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Timemachine search form data.
 */
public class TimemachineSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * DateFrom and DateTo are independent fields. Nothing here checks that the start lies before the
   * end or that either is set, and an unset field holds null.
   */
  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Person extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
