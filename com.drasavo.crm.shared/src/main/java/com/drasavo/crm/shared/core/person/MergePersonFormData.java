/*
 * Form data with two value fields, each holding a person key: one for the new and one for the old
 * person.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MergePersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public NewPerson getNewPerson() {
    // Fetched by class, so the field classes serve as their own identifiers.
    return getFieldByClass(NewPerson.class);
  }

  public class NewPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public OldPerson getOldPerson() {
    return getFieldByClass(OldPerson.class);
  }

  public class OldPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }
}
