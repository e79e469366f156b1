/*
 * Service contract for three Tqm report tables: per person, per month and per weekday. Each method
 * takes its own param from the employee tqm package, search form data and custom column
 * descriptors. Each returns the generic AbstractTablePageData, and any failure surfaces as
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.employee.tqm.WeekDayTqmReportTablePageParam;
import com.drasavo.crm.shared.core.employee.tqm.PersonTqmReportTablePageParam;
import com.drasavo.crm.shared.core.employee.tqm.MonthTqmReportTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ITqmReportPageService extends IService {
  AbstractTablePageData getPersonTqmReportTableData(PersonTqmReportTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getMonthTqmReportTableData(MonthTqmReportTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getWeekDayTqmReportTableData(WeekDayTqmReportTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
