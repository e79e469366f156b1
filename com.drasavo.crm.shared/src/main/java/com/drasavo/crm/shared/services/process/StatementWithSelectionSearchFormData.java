/*
 * Holds a search result as a two-dimensional Object array, exposed through one annotated getter
 * and setter pair.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class StatementWithSelectionSearchFormData extends AbstractFormData
{
  private static final long serialVersionUID = 1L;

  /**
   * Read as rows and then cells; the array is kept by reference with no copy, and its rows do not
   * need to be the same length.
   */
  private Object[][] m_searchResult;

  @BsiCaseBeanProperty
  public Object[][] getSearchResult()
  {
    return m_searchResult;
  }

  @BsiCaseBeanProperty
  public void setSearchResult(Object[][] searchResult)
  {
    m_searchResult = searchResult;
  }

}
