/*
 * Declares a form data object with no fields or properties of its own beyond those of
 * AbstractFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CaseStatisticsMonitoringSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
}
