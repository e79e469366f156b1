/*
 * Form data that adds no properties or fields to AbstractFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RelatedProcessesAministrationFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
}
