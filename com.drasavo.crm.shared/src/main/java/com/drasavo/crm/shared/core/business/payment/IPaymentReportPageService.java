/*
 * Service contract for payment reports, with one method per report page. Each method takes that
 * page's parameter, a form data object and custom column descriptors, and returns the base
 * AbstractTablePageData type.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.report.CashFlowTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IPaymentReportPageService extends IService {
  /**
   * The cash flow parameter comes from the report package rather than from this one; the return
   * type is still the base class, so typed access needs a cast.
   */
  AbstractTablePageData getCashFlowTableData(CashFlowTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessManagerPaymentReportTableData(BusinessManagerPaymentReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCustomerPaymentReportTableData(CustomerPaymentReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
