/*
 * Service contract for loading bank connection table pages, with one method for companies and one
 * for persons. Each takes its page's typed parameter, the search form data and a list of custom
 * column descriptors. Each returns the generic table page data type and declares
 * ProcessingException for failures.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IBankConnectionPageService extends IService {
  AbstractTablePageData getCompanyBankConnectionTableData(CompanyBankConnectionTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonBankConnectionTableData(PersonBankConnectionTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
