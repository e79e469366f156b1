/*
 * Form data that declares no fields or properties of its own.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class StageSearchFormData extends AbstractFormData
{
  private static final long serialVersionUID = 1L;
}
