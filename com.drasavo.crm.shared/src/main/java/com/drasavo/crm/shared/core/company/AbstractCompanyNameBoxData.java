/*
 * Groups three String value fields holding a company name; each getter finds its field through
 * getFieldByClass, using the field's class as the lookup key.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public abstract class AbstractCompanyNameBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public Name1 getName1() {
    return getFieldByClass(Name1.class);
  }

  /**
   * Inner, not static, so each instance belongs to an enclosing box; Name2 and Name3 follow the
   * same pattern.
   */
  public class Name1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name2 getName2() {
    return getFieldByClass(Name2.class);
  }

  public class Name2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name3 getName3() {
    return getFieldByClass(Name3.class);
  }

  public class Name3 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
