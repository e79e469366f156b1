/*
 * Holds a single String value field, Edit, returned by getEdit through getFieldByClass; the form
 * data has no bean properties or other state.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CISWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  
  public Edit getEdit() {
    return getFieldByClass(Edit.class);
  }
  
  public class Edit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
