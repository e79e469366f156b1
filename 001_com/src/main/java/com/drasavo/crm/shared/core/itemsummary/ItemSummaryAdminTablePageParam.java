package com.drasavo.crm.shared.core.itemsummary;

import java.io.Serializable;

public class ItemSummaryAdminTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
