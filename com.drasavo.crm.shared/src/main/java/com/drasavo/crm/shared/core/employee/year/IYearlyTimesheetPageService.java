/*
 * Service contract for loading the three yearly timesheet table pages: the overall list, a
 * per-employee page and a detail page. Each method takes its page parameter, a form data object
 * and custom column descriptors, returns generic table page data, and may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.year;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IYearlyTimesheetPageService extends IService {
  AbstractTablePageData getYearlyTimesheetTableData(YearlyTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getYearlyTimesheetEmployeeTableData(YearlyTimesheetEmployeeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getYearlyTimesheetDetailTableData(YearlyTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
