/*
 * Service contract that builds the document table's data from page parameters, form data and
 * custom column descriptors, and returns the general AbstractTablePageData type.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IDocumentPageService extends IService {
  AbstractTablePageData getDocumentTableData(DocumentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> colDescs) throws ProcessingException;
}
