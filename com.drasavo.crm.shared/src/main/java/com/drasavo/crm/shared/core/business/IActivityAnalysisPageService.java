/*
 * Declares the server calls that fill the activity analysis tables, with one method for each of
 * four variants: all, billable, not billable and not billable aggregated. Every method takes its
 * own page param, the form data and a list of custom column descriptors. It returns table page
 * data or throws ProcessingException.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.employee.activity.NotBillableAggregatedActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.NotBillableActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.BillableActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.employee.activity.AllActivityAnalysisTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IActivityAnalysisPageService extends IService {
  /**
   * All four methods use the same input order and the same generic return type,
   * AbstractTablePageData, so a caller that needs the concrete row class has to cast the result.
   */
  AbstractTablePageData getAllActivityAnalysisTableData(AllActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBillableActivityAnalysisTableData(BillableActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getNotBillableActivityAnalysisTableData(NotBillableActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Only the param type and the method name tell the aggregated variant apart from the plain not
   * billable one above.
   */
  AbstractTablePageData getNotBillableAggregatedActivityAnalysisTableData(NotBillableAggregatedActivityAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
