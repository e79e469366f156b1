/*
 * Declares the server calls that fill four interfaces log tables: the root log, log, bad-data and
 * processed-files tables. Each call takes that page's parameter object, the search form data and
 * the custom column descriptors. It returns the base AbstractTablePageData, so callers cast to the
 * page data they expect. Failures arrive as ProcessingException.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the interfaces log pages (implemented by InterfacesLogPageService).
 */
public interface IInterfacesLogPageService extends IService {
  AbstractTablePageData getInterfacesLogRootTableData(InterfacesLogRootTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInterfacesLogTableData(InterfacesLogTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInterfacesBadTableData(InterfacesBadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInterfacesProcessedFilesTableData(InterfacesProcessedFilesTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
