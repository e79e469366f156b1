/*
 * Search form data for users with two field entries, a string person name and a person state box.
 * Each field data is fetched by its class through getFieldByClass of the form data base.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class UserSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public static class PersonStateBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public PersonStateBox getPersonStateBox() {
    return getFieldByClass(PersonStateBox.class);
  }
}
