/*
 * Service contract that converts between the Scout RecurrencePattern and the application's
 * SeriesPattern in both directions. It also resolves person keys to EmailBean entries, one at a
 * time or as a varargs batch.
 */
package com.drasavo.crm.shared.core.pim;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.calendar.RecurrencePattern;
import org.eclipse.scout.service.IService;

public interface IPIMAdapterService extends IService {
  SeriesPattern readSeriesPattern(RecurrencePattern recurrencePattern) throws ProcessingException;

  RecurrencePattern readRecurrencePattern(SeriesPattern pattern) throws ProcessingException;

  EmailBean getEmailAddress(PersonKey participant) throws ProcessingException;

  /**
   * Varargs, so a caller may pass an array or separate keys.
   */
  EmailBean[] getEmailAddresses(PersonKey... participants) throws ProcessingException;
}
