/*
 * Service contract that loads groupware table page data and calendar appointments. Each table
 * method takes a parent folder reference and a search filter and returns general
 * AbstractTablePageData, which callers cast to the concrete page data.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarAppointment;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import org.eclipse.scout.service.IService;

public interface IGroupwarePageService extends IService {
  AbstractTablePageData getPersonalGroupwarePersonTablePageData(GroupwareItemReference parentFolder, SearchFilter searchFilter) throws ProcessingException;

  AbstractTablePageData getTaskTablePageData(GroupwareItemReference parentFolder, SearchFilter searchFilter) throws ProcessingException;

  AbstractTablePageData getEmailTableData(GroupwareItemReference parentFolder, SearchFilter searchFilter) throws ProcessingException;

  /**
   * Varargs: callers may pass any number of folder references, including none, with minDate and
   * maxDate giving the range.
   */
  ICalendarAppointment[] getGroupwareCalendarAppointments(Date minDate, Date maxDate, GroupwareItemReference... references) throws ProcessingException;
}
