/*
 * Service contract the custom column code page calls for its rows; it receives the page
 * parameters, the form data of a search filter and the custom column descriptors, and may fail
 * with ProcessingException.
 */
package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the custom column code page (implemented by CustomColumnCodePageService).
 */
public interface ICustomColumnCodePageService extends IService {
  AbstractTablePageData getCustomColumnCodeTableData(CustomColumnCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
