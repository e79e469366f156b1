/*
 * Service contract the currency pages call to load their table data, with one method for the
 * currency list and one for a currency's exchange rates.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the currency page (implemented by CurrencyPageService).
 */
public interface ICurrencyPageService extends IService {
  /**
   * Takes the page parameters, a search filter form and the custom column descriptors to include;
   * failures surface as ProcessingException.
   */
  AbstractTablePageData getCurrencyTableData(CurrencyTablePageParam param, AbstractFormData filter, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getExchangeRateTableData(ExchangeRateTablePageParam param, AbstractFormData filter, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;
}
