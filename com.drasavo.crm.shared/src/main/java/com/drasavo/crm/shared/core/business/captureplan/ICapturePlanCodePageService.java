/*
 * Service contract with one query: it returns table page data for capture plan codes from a search
 * parameter, filter form data and a list of custom column descriptors, and can throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ICapturePlanCodePageService extends IService {
  AbstractTablePageData getCapturePlanCodeTableData(CapturePlanCodeTablePageParam searchCriteria, AbstractFormData filters, List<CustomColumnDescriptor> colDescriptors) throws ProcessingException;
}
