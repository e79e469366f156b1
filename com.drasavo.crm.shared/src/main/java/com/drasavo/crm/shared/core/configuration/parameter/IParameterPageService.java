/*
 * Service contract that fills the parameter table page.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the parameter page (implemented by ParameterPageService).
 */
public interface IParameterPageService extends IService {
  /**
   * Takes the partition in pageInput, the search form data and the descriptors of custom columns
   * to include, and returns the rows of the page.
   */
  AbstractTablePageData getParameterTableData(ParameterTablePageParam pageInput, AbstractFormData filterInput, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
