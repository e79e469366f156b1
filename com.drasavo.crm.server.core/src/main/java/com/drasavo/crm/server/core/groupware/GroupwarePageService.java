/*
 * Builds the table page data and calendar appointments behind the personal groupware views from
 * data fetched through IGroupwareBaseService. Each public method first checks a read permission
 * scoped to the current partition and vetoes the request when it is denied. It then asks the base
 * service for headers of one item type (persons, tasks, emails or appointments) and copies their
 * fields into rows. Email rows turn sender and recipient persons into text through getDisplayName.
 * No state is kept between calls, and the base service is looked up again on every call.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.groupware.EmailTablePageData;
import com.drasavo.crm.shared.core.groupware.IGroupwarePageService;
import com.drasavo.crm.shared.core.groupware.PersonalGroupwarePersonTablePageData;
import com.drasavo.crm.shared.core.groupware.PersonalGroupwareTaskTablePageData;
import com.drasavo.crm.shared.core.groupware.ReadGroupwareAppointmentPermission;
import com.drasavo.crm.shared.core.groupware.ReadGroupwareEmailPermission;
import com.drasavo.crm.shared.core.groupware.ReadGroupwarePersonPermission;
import com.drasavo.crm.shared.core.groupware.ReadGroupwareTaskPermission;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareAppointmentHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareEmailHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.GroupwarePersonHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareTaskHeader;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedPerson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.calendar.CalendarAppointment;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarAppointment;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class GroupwarePageService extends AbstractService implements IGroupwarePageService {

  public AbstractTablePageData getPersonalGroupwarePersonTablePageData(GroupwareItemReference parentFolder, SearchFilter searchFilter) throws ProcessingException {
    // The permission is built for the current partition uid; when it is denied, a VetoException
    // with localized text is thrown before any groupware data is requested.
    if (!CoreAccess.check(new ReadGroupwarePersonPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    PersonalGroupwarePersonTablePageData pageData = DomainRegistry.newPageData(PersonalGroupwarePersonTablePageData.class);

    IGroupwareBaseService pimService = SERVICES.getService(IGroupwareBaseService.class);
    // Only the parent folder's interface uid is passed on, together with the search filter's form
    // data, so the base service decides which persons match.
    GroupwarePersonHeader[] rows = pimService.getPersons(parentFolder.getInterfaceUid(), searchFilter.getFormData());

    for (GroupwarePersonHeader rowItem : rows) {
      PersonalGroupwarePersonTablePageData.PersonalGroupwarePersonTableRowData row = pageData.addRow();
      row.setFirstName(rowItem.getFirstName());
      row.setLastName(rowItem.getLastName());
      row.setEmail(rowItem.getEmailAddress());

      // The row id keeps the full groupware item reference, and the CRM person key is copied
      // unchanged from the header.
      row.setId(rowItem.getItemReference());
      row.setCrmPersonKey(rowItem.getCrmPersonKey());
    }

    return pageData;
  }

  public AbstractTablePageData getTaskTablePageData(GroupwareItemReference parentFolder, SearchFilter searchFilter) throws ProcessingException {
    if (!CoreAccess.check(new ReadGroupwareTaskPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    PersonalGroupwareTaskTablePageData pageData = DomainRegistry.newPageData(PersonalGroupwareTaskTablePageData.class);
    IGroupwareBaseService pimService = SERVICES.getService(IGroupwareBaseService.class);
    // Like persons, tasks are requested with the folder's interface uid and the filter's form
    // data.
    GroupwareTaskHeader[] rows = pimService.getTasks(parentFolder.getInterfaceUid(), searchFilter.getFormData());

    for (GroupwareTaskHeader rowItem : rows) {
      PersonalGroupwareTaskTablePageData.PersonalGroupwareTaskTableRowData row = pageData.addRow();

      row.setId(rowItem.getItemReference());
      row.setSubject(rowItem.getSubject());
      // The completion date fills the closed-on column and the due date fills the due-on column.
      row.setClosedOn(rowItem.getCompletionDate());
      row.setDueOn(rowItem.getDueDate());
    }
    return pageData;

  }

  public AbstractTablePageData getEmailTableData(GroupwareItemReference parentFolder, SearchFilter searchFilter) throws ProcessingException {
    if (!CoreAccess.check(new ReadGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    IGroupwareBaseService pimService = SERVICES.getService(IGroupwareBaseService.class);
    EmailTablePageData result = DomainRegistry.newPageData(EmailTablePageData.class);
    // Unlike persons and tasks, emails are requested with the whole parent folder reference, not
    // only its interface uid.
    GroupwareEmailHeader[] emails = pimService.getEmails(parentFolder, searchFilter.getFormData());
    // A null array from the base service yields page data with no rows.
    if (emails == null) {
      return result;
    }

    // attach result
    for (GroupwareEmailHeader e : emails) {
      EmailTablePageData.EmailTableRowData newRow = result.addRow();
      newRow.setId(e.getItemReference());
      newRow.setSender(getDisplayName(e.getSender()));
      // Names are built per person only when both the To and the Cc lists are present. For
      // example, a To person named Ann and a Cc person with no display name give "Ann, " followed
      // by that person's email address.
      if (e.getTo() != null && e.getCc() != null) {
        List<String> recipients = new ArrayList<String>();
        for (ReferencedPerson r : e.getTo()) {
          recipients.add(getDisplayName(r));
        }
        for (ReferencedPerson r : e.getCc()) {
          recipients.add(getDisplayName(r));
        }
        newRow.setRecipients(StringUtility.join(", ", recipients.toArray()));
      }
      else {
        // If either list is missing, the header's preformatted To and Cc display strings are
        // joined instead.
        newRow.setRecipients(StringUtility.join(",  ", e.getDisplayTo(), e.getDisplayCc()));
      }
      newRow.setSubject(e.getSubject());
      newRow.setDateSent(e.getDateSent());
      // Each row holds 1 for an unread email and 0 otherwise, so adding the column over all rows
      // gives the number of unread emails.
      newRow.setUnreadEmailCount(e.isUnread() ? 1 : 0);
    }
    return result;
  }

  /**
   * Prefers the display name and falls back to the email address when the name has no text,
   * including a name of only spaces; a null person gives null.
   */
  protected String getDisplayName(ReferencedPerson person) {
    String result = null;
    if (person != null) {
      if (StringUtility.hasText(person.getDisplayName())) {
        result = person.getDisplayName();
      }
      else {
        result = person.getEmailAddress();
      }
    }

    return result;
  }

  public ICalendarAppointment[] getGroupwareCalendarAppointments(Date minDate, Date maxDate, GroupwareItemReference... references) throws ProcessingException {
    if (!CoreAccess.check(new ReadGroupwareAppointmentPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    ArrayList<ICalendarAppointment> calendarItems = new ArrayList<ICalendarAppointment>();

    IGroupwareBaseService pimService = SERVICES.getService(IGroupwareBaseService.class);
    // The date range and the varargs folder references are passed unchanged, so the base service
    // decides which appointments fall inside the range.
    GroupwareAppointmentHeader[] appointments = pimService.getAppointments(minDate, maxDate, references);

    for (GroupwareAppointmentHeader a : appointments) {

      // Each header becomes a CalendarAppointment whose item id is the groupware item reference,
      // with null in the second position and the same constant string for every appointment as the
      // last argument.
      calendarItems.add(new CalendarAppointment(a.getItemReference(), null, a.getStart(), a.getEnd(), a.isFullDay(), a.getSubject(), a.getBody(), "BCD4E6"));
    }

    return calendarItems.toArray(new ICalendarAppointment[0]);
  }
}
