package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractCompanyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
