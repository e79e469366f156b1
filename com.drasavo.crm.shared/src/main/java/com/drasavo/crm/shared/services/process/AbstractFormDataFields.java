package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Base of the form data whose values are held in inner field data classes, reached through
 * getFieldByClass.
 */
public abstract class AbstractFormDataFields extends AbstractFormData {

  /**
   * Kept at 1, as in the field data classes of this package.
   */
  private static final long serialVersionUID = 1L;
}
