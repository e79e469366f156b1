/*
 * Declares the service that loads the portfolio table. It takes the page parameter, the search
 * form data and a list of custom column descriptors, returns the filled table page data, and
 * reports failure with ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IPortfolioPageService extends IService {
  AbstractTablePageData getPortfolioTableData(PortfolioTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
