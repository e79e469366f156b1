/*
 * Service contract that fills the four target plan table pages. Each method takes that page's own
 * parameter object, a form data object and a list of custom column descriptors. Each returns the
 * base AbstractTablePageData type rather than the page's typed subclass, so a caller that wants
 * typed rows must cast the result.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ITargetPlanPageService extends IService {
  AbstractTablePageData getExternalNetworkPersonToCompanyTableData(ExternalNetworkPersonToCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInternalNetworkPersonToCompanyTableData(InternalNetworkPersonToCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTargetPlanTableData(TargetPlanTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTargetPlanCodeTableData(TargetPlanCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
