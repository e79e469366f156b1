/*
 * Service contract that fills the payment table pages, with one method per page. Each method takes
 * that page's own parameter class, a form data object and a list of CustomColumnDescriptor. Each
 * returns the base AbstractTablePageData type, and failures surface as ProcessingException.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IPaymentPageService extends IService {
  /**
   * The return type is the base class, so a caller that needs typed rows has to cast to the page
   * data class it expects, such as CompanyPaymentTablePageData.
   */
  AbstractTablePageData getCompanyPaymentTableData(CompanyPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonPaymentTableData(PersonPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessPaymentTableData(BusinessPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPlannedPaymentTableData(PlannedPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInWorkPaymentTableData(InWorkPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getReadyForDeliveryPaymentTableData(ReadyForDeliveryPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getReminderPaymentTableData(ReminderPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOpenPaymentTableData(OpenPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Takes AllPaymentTablePageParam, which adds no filter fields to the abstract payment parameter,
   * unlike the company and business parameters that each carry a key.
   */
  AbstractTablePageData getAllPaymentTableData(AllPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
