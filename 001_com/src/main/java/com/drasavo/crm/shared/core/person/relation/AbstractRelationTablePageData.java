package com.drasavo.crm.shared.core.person.relation;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractRelationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractRelationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
