/*
 * Service contract that returns the registration report table as generic AbstractTablePageData. It
 * builds the table from a page param, a form data object and custom column descriptors, and
 * failures surface as ProcessingException.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IRegistrationReportPageService extends IService {
  AbstractTablePageData getRegistrationReportTableData(RegistrationReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
