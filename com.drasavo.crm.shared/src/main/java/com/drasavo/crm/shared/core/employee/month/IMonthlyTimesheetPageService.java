/*
 * Service contract with five table-data loaders, one per timesheet table page. Each takes its own
 * page parameter, an AbstractFormData and a list of CustomColumnDescriptor, and returns the Scout
 * base type AbstractTablePageData, so callers must cast to the concrete page data they expect.
 * Every method declares ProcessingException, and none of the five shares a parameter type with
 * another.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IMonthlyTimesheetPageService extends IService {
  AbstractTablePageData getPersonAllTimesheetTableData(PersonAllTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonTimesheetTableData(PersonTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getMonthlyTimesheetTableData(MonthlyTimesheetTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getMonthlyTimesheetUserTableData(MonthlyTimesheetUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTimesheetReportStatisticTableData(TimesheetReportStatisticTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
