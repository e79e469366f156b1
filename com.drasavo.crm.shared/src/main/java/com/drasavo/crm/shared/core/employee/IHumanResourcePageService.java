/*
 * Service contract for the human resource tables: each method takes its page parameter, search
 * form data and custom column descriptors, and returns the base AbstractTablePageData type, so the
 * concrete row class is fixed by the implementation.
 */
package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IHumanResourcePageService extends IService {
  AbstractTablePageData getPrivateAddressTableData(PrivateAddressTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getEmployeeTableData(EmployeeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
