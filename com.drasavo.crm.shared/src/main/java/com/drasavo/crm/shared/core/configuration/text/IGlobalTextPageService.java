/*
 * Service contract that loads the global text table page from a page param holding the partition,
 * search form data and custom column descriptors.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the global text page (implemented by GlobalTextPageService).
 */
public interface IGlobalTextPageService extends IService {
  /**
   * Declared to return the base page data type, so a caller casts to GlobalTextTablePageData to
   * read typed rows.
   */
  AbstractTablePageData getGlobalTextTableData(GlobalTextTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
