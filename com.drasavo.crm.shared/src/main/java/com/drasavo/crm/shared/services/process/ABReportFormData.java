/*
 * Form data with no fields or properties of its own beyond AbstractFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ABReportFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public ABReportFormData() {}

}
