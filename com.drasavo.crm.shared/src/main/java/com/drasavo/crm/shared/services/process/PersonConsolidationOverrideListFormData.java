/*
 * Holds two Long value fields, Person1 and Person2, each fetched by class from AbstractFormData.
 * Nothing here orders or compares the two, so callers decide which person goes in which field.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class PersonConsolidationOverrideListFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public Person1 getPerson1() {
    return getFieldByClass(Person1.class);
  }

  public Person2 getPerson2() {
    return getFieldByClass(Person2.class);
  }

  public class Person1 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Person2 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}
