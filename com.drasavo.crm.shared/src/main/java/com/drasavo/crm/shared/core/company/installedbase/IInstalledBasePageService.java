/*
 * Page service for the installed base table.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IInstalledBasePageService extends IService {
  /**
   * Builds table data from the page parameter, a form data object, and a list of extra column
   * descriptors.
   */
  AbstractTablePageData getInstalledBaseTableData(InstalledBaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
