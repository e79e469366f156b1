package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

public class AllBudgetTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
