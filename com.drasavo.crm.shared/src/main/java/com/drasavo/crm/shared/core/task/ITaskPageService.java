/*
 * Service contract that loads the rows of each task table page. Every method takes three
 * arguments: the page's own parameter object, which holds the key or keys that scope the list,
 * form data, and a list of custom column descriptors. Each method returns the generic
 * AbstractTablePageData and may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ITaskPageService extends IService {
  /**
   * Scoped by the person key in PersonTaskTablePageParam.
   */
  AbstractTablePageData getPersonTaskTableData(PersonTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessTaskTableData(BusinessTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyTaskTableData(CompanyTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Its parameter can hold a person, a company and a business key at once, unlike the single-key
   * parameters of most other pages.
   */
  AbstractTablePageData getTaskChooseTableData(TaskChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionTaskTableData(ActionTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Its parameter carries both an action key and a user key.
   */
  AbstractTablePageData getActionUserTaskTableData(ActionUserTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Its parameter holds a RelationKey instead of a person key.
   */
  AbstractTablePageData getPersonRelationTaskTableData(PersonRelationTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamTaskTableData(TeamTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Scoped by the user key that OwnTaskTablePageParam adds.
   */
  AbstractTablePageData getOwnTaskTableData(OwnTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Takes a single task key through AllTaskTablePageParam.
   */
  AbstractTablePageData getAllTaskTableData(AllTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
