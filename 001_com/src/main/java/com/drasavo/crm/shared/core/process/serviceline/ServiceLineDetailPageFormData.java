package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ServiceLineDetailPageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
