/*
 * Service contract with three table loaders, each taking its own page parameter type, a form data
 * object and a list of custom column descriptors. Each returns AbstractTablePageData and may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IProjectActivityPageService extends IService {
  /**
   * The return type is the untyped base, so callers must cast the result to the concrete page data
   * class they expect.
   */
  AbstractTablePageData getProjectActivityCodeTableData(ProjectActivityCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getProjectActivityReportTableData(ProjectActivityReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getProjectActivityTableData(ProjectActivityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
