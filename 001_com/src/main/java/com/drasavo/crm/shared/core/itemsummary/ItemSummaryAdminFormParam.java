package com.drasavo.crm.shared.core.itemsummary;

import java.io.Serializable;

public class ItemSummaryAdminFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
