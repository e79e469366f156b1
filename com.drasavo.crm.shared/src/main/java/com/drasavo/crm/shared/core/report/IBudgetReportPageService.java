/*
 * Service contract for the accumulated and the not accumulated forecast tables. Both methods take
 * a dedicated page param, a form data object and custom column descriptors, return the generic
 * AbstractTablePageData and report failures with ProcessingException.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IBudgetReportPageService extends IService {
  AbstractTablePageData getAccumulatedForecastTableData(AccumulatedForecastTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getNotAccumulatedForecastTableData(NotAccumulatedForecastTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
