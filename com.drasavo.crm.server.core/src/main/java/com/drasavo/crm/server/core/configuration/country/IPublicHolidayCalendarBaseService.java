/*
 * Server-side contract for public holiday calendars kept as one file per ISO country code. Besides
 * the form create, load and store methods, it removes holiday entries by element id, parses a
 * RemoteFile into XML, maps a weekday string to a code uid, and fetches the holiday file for a
 * country. CountryPageService calls getWeekdayUid while building holiday rows.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IPublicHolidayCalendarBaseService extends IServerService {

  void prepareCreate(PublicHolidayCalendarFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(PublicHolidayCalendarFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * elemIds match the holiday id attribute that CountryPageService writes into each row's ElemId.
   */
  void remove(String isoCountryCode, String[] elemIds) throws ProcessingException;

  SimpleXmlElement getXMLfromRemoteFile(RemoteFile holidayFile);

  /**
   * CountryPageService passes the raw weekday attribute from the holiday XML, which is null when
   * the element has none.
   */
  Uid getWeekdayUid(String day);

  RemoteFile getHolidayFileForISOCountryCode(String isoCountryCode) throws ProcessingException;

}
