/*
 * Service contract for public holiday calendars. It offers the form methods prepareCreate, create,
 * load and store, and removal of entries by ISO country code and ids. It also returns a holiday
 * file per ISO country code as a RemoteFile, and the session language ISO code.
 */
package com.drasavo.crm.shared.core.configuration.country;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

/**
 * Service of the public holiday calendar process (implemented by PublicHolidayCalendarProcessService).
 */
public interface IPublicHolidayCalendarProcessService extends IService {
  AbstractFormData prepareCreate(PublicHolidayCalendarFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(PublicHolidayCalendarFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes the country's ISO code and an array of ids, all strings, like the id and ISO country
   * code properties of PublicHolidayCalendarFormData.
   */
  void remove(String isoCountryCode, String[] ids) throws ProcessingException;

  RemoteFile getHolidayFileForISOCountryCode(String isoCountryCode) throws ProcessingException;

  String getSessionLanguageIsoCode() throws ProcessingException;
}
