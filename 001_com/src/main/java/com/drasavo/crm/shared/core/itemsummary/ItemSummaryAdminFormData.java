package com.drasavo.crm.shared.core.itemsummary;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ItemSummaryAdminFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
