/*
 * Answers the cockpit's server requests by looking up an ICockpitBaseService from SERVICES on
 * every call and handing the work to it. The four table and group loaders first check
 * ReadCockpitPermission for the current partition and throw a VetoException with a localized
 * message when it fails. They then create a fresh CockpitFormData through DomainRegistry and pass
 * it to the base service. The seven calendar methods skip that check and pass their date range
 * straight through, returning the base service's item arrays unchanged.
 */
package com.drasavo.crm.server.core.cockpit;

import com.drasavo.crm.shared.core.Colors;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.cockpit.AbstractReminderTableData;
import com.drasavo.crm.shared.core.cockpit.CockpitFormData;
import com.drasavo.crm.shared.core.cockpit.ICockpitProcessService;
import com.drasavo.crm.shared.core.cockpit.ReadCockpitPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CockpitProcessService extends AbstractService implements ICockpitProcessService, Colors {

  @Override
  public AbstractFormData loadCockpitPerformanceGroup() throws ProcessingException {
    // The permission is built for PartitionUid.get(), so access is decided for the caller's
    // current partition, and a failed check stops the call before any form data exists.
    if (!CoreAccess.check(new ReadCockpitPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // A new form data object is made for each call, so no state is shared between requests.
    CockpitFormData formData = DomainRegistry.newFormData(CockpitFormData.class);
    // The budget table and then the forecast are written into the same form data object, which is
    // returned holding both.
    SERVICES.getService(ICockpitBaseService.class).loadBudgetTable(formData);
    SERVICES.getService(ICockpitBaseService.class).loadForecast(formData);
    return formData;
  }

  @Override
  public AbstractFormData loadCockpitScoreGroup() throws ProcessingException {
    if (!CoreAccess.check(new ReadCockpitPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    CockpitFormData formData = DomainRegistry.newFormData(CockpitFormData.class);
    // The base service fills the form data in place and returns nothing, so the score table and
    // the sales funnel both reach the caller through the returned form.
    SERVICES.getService(ICockpitBaseService.class).loadScoreTable(formData);
    SERVICES.getService(ICockpitBaseService.class).loadSalesFunnel(formData);
    return formData;
  }

  @Override
  public AbstractReminderTableData loadWorkTable() throws ProcessingException {
    if (!CoreAccess.check(new ReadCockpitPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // Here the form data is only an input, and the result is the reminder table data that the base
    // service returns.
    CockpitFormData formData = DomainRegistry.newFormData(CockpitFormData.class);
    return SERVICES.getService(ICockpitBaseService.class).loadWorkTable(formData);
  }

  @Override
  public AbstractReminderTableData loadReminderTable(Date day) throws ProcessingException {
    if (!CoreAccess.check(new ReadCockpitPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    CockpitFormData formData = DomainRegistry.newFormData(CockpitFormData.class);
    // The single day is passed on as the base service's minDate parameter.
    return SERVICES.getService(ICockpitBaseService.class).loadReminderTable(day, formData);
  }

  @Override
  public ICalendarItem[] getCalendarCommunicationItems(Date minDate, Date maxDate) throws ProcessingException {
    return SERVICES.getService(ICockpitBaseService.class).getCalendarCommunicationItems(minDate, maxDate);
  }

  @Override
  public ICalendarItem[] getCalendarPaymentItems(Date minDate, Date maxDate) throws ProcessingException {
    return SERVICES.getService(ICockpitBaseService.class).getCalendarPaymentItems(minDate, maxDate);
  }

  @Override
  public ICalendarItem[] getCalendarBusinessItems(Date minDate, Date maxDate) throws ProcessingException {
    return SERVICES.getService(ICockpitBaseService.class).getCalendarBusinessItems(minDate, maxDate);
  }

  @Override
  public ICalendarItem[] getCalendarTaskItems(Date minDate, Date maxDate) throws ProcessingException {
    return SERVICES.getService(ICockpitBaseService.class).getCalendarTaskItems(minDate, maxDate);
  }

  @Override
  public ICalendarItem[] getCalendarCaseItems(Date minDate, Date maxDate) throws ProcessingException {
    return SERVICES.getService(ICockpitBaseService.class).getCalendarCaseItems(minDate, maxDate);
  }

  @Override
  public ICalendarItem[] getCalendarTicketItems(Date minDate, Date maxDate) throws ProcessingException {
    return SERVICES.getService(ICockpitBaseService.class).getCalendarTicketItems(minDate, maxDate);
  }

  @Override
  public ICalendarItem[] getCalendarBirthdayItems(Date minDate, Date maxDate) throws ProcessingException {
    return SERVICES.getService(ICockpitBaseService.class).getCalendarBirthdayItems(minDate, maxDate);
  }
}
