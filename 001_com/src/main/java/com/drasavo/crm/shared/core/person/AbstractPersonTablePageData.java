package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractPersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
