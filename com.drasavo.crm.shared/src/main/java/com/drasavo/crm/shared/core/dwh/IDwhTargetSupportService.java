/*
 * Declares the service behind target editing: it loads the target table page, stores edited target
 * cells for one index and loads the performance management page.
 */
package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import java.util.Collection;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IDwhTargetSupportService extends IService {
  AbstractTablePageData getDwhTargetTableData(DwhTargetTablePageParam param, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The index is given once, while each DwhTargetValue carries its own user and time range; the
   * stored values come back as a collection.
   */
  Collection<DwhTargetValue> storeCells(Uid indexUid, Collection<DwhTargetValue> newValues) throws ProcessingException;

  AbstractTablePageData getDwhPerformanceManagementTableData(DwhPerformanceManagementTablePageParam param, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
