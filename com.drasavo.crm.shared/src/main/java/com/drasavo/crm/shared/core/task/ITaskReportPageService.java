/*
 * Service contract for the two task report table pages. Like the task page service, each method
 * takes a page parameter, form data and custom column descriptors, and returns generic table page
 * data.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ITaskReportPageService extends IService {
  AbstractTablePageData getTaskReportTableData(TaskReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTaskReportByPersonTableData(TaskReportByPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
