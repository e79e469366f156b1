package com.drasavo.crm.shared.core.bankconnection;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractBankConnectionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractBankConnectionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
