/*
 * Declares the service contract that loads rows for the resource table pages: four timesheet
 * detail views, plus work, material and expense lists that each come in an All and a Business
 * variant. Every method takes its own page parameter object, a generic form data object and a list
 * of custom column descriptors. It returns a generic table page data that the implementation
 * fills, and any call may fail with ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

/**
 * All methods share one shape, so a new page needs a new parameter class and one more method of
 * this signature. The declared return is AbstractTablePageData, so callers that need typed rows
 * must cast to the concrete page data they expect.
 */
public interface IResourcePageService extends IService {
  AbstractTablePageData getActivityTimesheetDetailTableData(ActivityTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getMonthlyUserTimesheetDetailTableData(MonthlyUserTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPaymentTimesheetDetailTableData(PaymentTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getUserTimesheetDetailTableData(UserTimesheetDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllWorkTableData(AllWorkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessWorkTableData(BusinessWorkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllMaterialTableData(AllMaterialTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessMaterialTableData(BusinessMaterialTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessExpenseTableData(BusinessExpenseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllExpenseTableData(AllExpenseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
