/*
 * Form data for a risk overview form, with no fields or properties beyond those of
 * AbstractFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RiskOverviewFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public RiskOverviewFormData() {
  }

}
