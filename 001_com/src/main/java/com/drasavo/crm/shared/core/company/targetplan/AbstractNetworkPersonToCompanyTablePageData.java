package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractNetworkPersonToCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractNetworkPersonToCompanyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
