/*
 * Holds the data of a customer information box as Scout form field data, with four nested value
 * holders: name, language, role and status. The class is not abstract, so it can be instantiated
 * directly, and each getter finds its holder through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AbstractCustomerInfoBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;
  public AbstractCustomerInfoBoxData() {
  }
  public Name getName() {
    return getFieldByClass(Name.class);
  }
  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }
  public Role getRole() {
    return getFieldByClass(Role.class);
  }
  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public Name() {
    }
  }
  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
    public Language() {
    }
  }
  /**
   * Role and Status carry String values here, whereas the overview box's fields of the same names
   * carry Long.
   */
  public class Role extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public Role() {
    }
  }
  public class Status extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public Status() {
    }
  }
}
