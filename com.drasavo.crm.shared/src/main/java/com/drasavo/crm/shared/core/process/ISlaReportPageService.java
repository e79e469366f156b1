/*
 * Service contract that returns SLA report table data, built from a page param, search form data
 * and custom column descriptors, as generic table page data.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISlaReportPageService extends IService {
  AbstractTablePageData getSlaReportTableData(SlaReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
