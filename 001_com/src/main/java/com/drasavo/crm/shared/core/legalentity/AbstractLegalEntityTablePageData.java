package com.drasavo.crm.shared.core.legalentity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractLegalEntityTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractLegalEntityTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
