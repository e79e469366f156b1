/*
 * Form data with no fields or properties of its own; it carries only what AbstractFormData holds.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class NewCompanyFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
}
