/*
 * Service with one call filling the company report table page from a CompanyReportTablePageParam,
 * a form data and custom column descriptors, returning untyped AbstractTablePageData.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ICompanyReportPageService extends IService {
  AbstractTablePageData getCompanyReportTableData(CompanyReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
