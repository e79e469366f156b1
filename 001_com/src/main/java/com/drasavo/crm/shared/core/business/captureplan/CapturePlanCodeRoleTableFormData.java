package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CapturePlanCodeRoleTableFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
