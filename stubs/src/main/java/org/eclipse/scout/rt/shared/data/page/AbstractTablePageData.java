/*
 * Stand-in for the framework's table page data, written from the project's callers: bean rows like a table field,
 * plus whether the result was cut at the row limit.
 */
package org.eclipse.scout.rt.shared.data.page;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractTablePageData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  private boolean m_limitedResult;

  public boolean isLimitedResult() {
    return m_limitedResult;
  }

  public void setLimitedResult(boolean limitedResult) {
    m_limitedResult = limitedResult;
  }
}
