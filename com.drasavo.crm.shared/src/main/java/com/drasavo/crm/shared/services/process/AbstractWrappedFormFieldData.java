/*
 * Concrete form-field data subclass that adds nothing to its base except a serialization version.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public class AbstractWrappedFormFieldData extends AbstractFormFieldData {

  private static final long serialVersionUID = 1L;

}
