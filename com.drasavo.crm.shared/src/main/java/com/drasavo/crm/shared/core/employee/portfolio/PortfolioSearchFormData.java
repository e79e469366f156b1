/*
 * Search criteria for portfolios: name, responsible and active flag, each a value field resolved
 * by its nested class.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PortfolioSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * Holds a UserKey, unlike the EmployeeKey responsible of PortfolioFormData, so employee keys do
   * not fit this field.
   */
  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }
}
