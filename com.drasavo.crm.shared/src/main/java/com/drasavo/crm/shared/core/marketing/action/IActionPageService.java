/*
 * Page service of the action pages. Each table method takes its page parameter, optional search
 * form data and custom column descriptors, and it returns the page data as the generic
 * AbstractTablePageData. The caller has to cast that result to the page data class of the page,
 * such as CampaignActionTablePageData. Besides the table methods there is a running state query
 * for one action.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IActionPageService extends IService {
  /**
   * Gets the actions of one campaign; the campaign comes from the campaign key of the parameter.
   */
  AbstractTablePageData getCampaignActionTableData(CampaignActionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionChooseTableData(ActionChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCommercialActionTableData(CommercialActionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionSearchMigrationTableData(ActionSearchMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionCommunicationAnalysisTableData(ActionCommunicationAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionBusinessAnalysisTableData(ActionBusinessAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionCaseAnalysisTableData(ActionCaseAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Gets the task analysis, whose rows are ActionTaskAnalysisTableRowData with open and done
   * counts.
   */
  AbstractTablePageData getActionTaskAnalysisTableData(ActionTaskAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Reports whether the given action is being executed, as one of the two ActionRunningState
   * values.
   */
  ActionRunningState getActionRunningState(ActionKey actionKey) throws ProcessingException;

  /**
   * Whether an action is being executed right now.
   */
  enum ActionRunningState {
    /**
     * Only the two states below exist, so a caller checks running against RUNNING_EXECUTION.
     */
    NOT_RUNNING,
        RUNNING_EXECUTION
      }
}
