/*
 * Form data for searching import data: five value fields, a Long type and four strings for person
 * and company names. Each field is reached through getFieldByClass from the AbstractFormData base.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ImportDataSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each getter returns the field instance that the Scout base keeps for the given nested class,
   * not a field of this class.
   */
  public TypeBox getTypeBox() {
    return getFieldByClass(TypeBox.class);
  }

  public static class TypeBox extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public static class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
