/*
 * Declares the step data for the transfer-points workflow step. It types the shared step base with
 * TransferPointsStepFormData, fixes its definition number at 756023, and carries an Eclipse Scout
 * SearchFilter alongside the form data.
 */
package com.drasavo.crm.shared.services.workflow.surprizetransferpoints;

import com.drasavo.crm.shared.services.process.TransferPointsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public class TransferPointsStepData extends AbstractZalvovioWorkflowStepData<TransferPointsStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756023L;

  /**
   * Null until setSearchFilter is called; the setter keeps the given filter object itself.
   */
  private SearchFilter m_searchFilter;

  public SearchFilter getSearchFilter() {
    return m_searchFilter;
  }

  public void setSearchFilter(SearchFilter searchFilter) {
    m_searchFilter = searchFilter;
  }
}
