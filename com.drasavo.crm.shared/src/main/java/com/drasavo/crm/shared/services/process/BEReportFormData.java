/*
 * Declares no fields of its own and carries only what AbstractFormData provides.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BEReportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

}
