/*
 * Service for the service line pages: getServiceLineTableData builds table data from a param, form
 * data and custom column descriptors, while load returns detail page form data for a
 * ServiceLineDetailPageFormParam.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IServiceLinePageService extends IService {
  AbstractTablePageData getServiceLineTableData(ServiceLineTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractFormData load(ServiceLineDetailPageFormParam param) throws ProcessingException;
}
