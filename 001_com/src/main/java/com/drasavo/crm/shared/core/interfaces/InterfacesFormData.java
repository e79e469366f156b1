package com.drasavo.crm.shared.core.interfaces;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class InterfacesFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
