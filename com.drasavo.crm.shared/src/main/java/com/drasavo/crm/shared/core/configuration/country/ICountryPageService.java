/*
 * Service contract for the country page. Each method takes a page param, search form data and a
 * list of custom column descriptors, and returns table page data.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the country page (implemented by CountryPageService).
 */
public interface ICountryPageService extends IService {
  /**
   * Its param, CountryTablePageParam, carries a partition uid.
   */
  AbstractTablePageData getCountryTableData(CountryTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPublicHolidayCalendarData(PublicHolidayCalendarTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
