/*
 * Server side of the import pages. Each method fills one page's table data from three inputs: that
 * page's own parameter object, the page's form data and the list of custom columns. All four
 * return the general AbstractTablePageData type, so a caller that needs the row accessors narrows
 * the result itself.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the import pages (implemented by ImportPageService).
 */
public interface IImportPageService extends IService {
  /**
   * FilterDetailTablePageParam names the filter, by Uid, whose rows are listed.
   */
  AbstractTablePageData getFilterDetailTableData(FilterDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getImportTableData(ImportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getImportDataTableData(ImportDataTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getMissingCodeTableData(MissingCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
