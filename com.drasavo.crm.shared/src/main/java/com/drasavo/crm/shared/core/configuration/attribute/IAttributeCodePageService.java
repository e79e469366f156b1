/*
 * Service contract that fills the table of the attribute form field configuration page. It takes
 * the page param, a form data and a list of custom column descriptors, and returns table page data
 * typed only as the abstract base.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the attribute code page (implemented by AttributeCodePageService).
 */
public interface IAttributeCodePageService extends IService {
  AbstractTablePageData getAttributeFormFieldConfigurationTableData(AttributeFormFieldConfigurationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
