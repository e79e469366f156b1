/*
 * Service contract that fills the source system mapping table page.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the mapping page (implemented by MappingPageService).
 */
public interface IMappingPageService extends IService {
  /**
   * Takes the page parameters, the search form data and the descriptors of custom columns, and
   * returns the rows of the table page.
   */
  AbstractTablePageData getSourceSystemMappingTableData(SourceSystemMappingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
