/*
 * Serializable carrier for one calendar appointment: a visit number, a last-modified date,
 * subject, body, location, start and end, a full-day flag, a busy status, an optional recurrence
 * pattern and a recipient list. Recipients live in one map keyed by e-mail address, so the same
 * address can appear only once. setRecipients, addRecipient and removeRecipient all edit that map,
 * and getRecipients reads it back as rows.
 */
package com.drasavo.crm.shared.services.custom.pim;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.rt.shared.services.common.calendar.RecurrencePattern;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class PIMAppointment implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final int BUSY_STATUS_FREE = 0;
  public static final int BUSY_STATUS_TENTATIVE = 1;
  public static final int BUSY_STATUS_BUSY = 2;
  public static final int BUSY_STATUS_OUT_OF_OFFICE = 3;

  public static final int MEETING_STATUS_NON_MEETING = 0;
  public static final int MEETING_STATUS_MEETING = 1;
  /**
   * Meeting statuses are bit sets built on the meeting bit 1: received adds 2 and canceled adds 4,
   * so received and canceled is 1|2|4 = 7.
   */
  public static final int MEETING_STATUS_MEETING_RECEIVED = 1 | 2;
  public static final int MEETING_STATUS_MEETING_CANCELED = 1 | 4;
  public static final int MEETING_STATUS_MEETING_RECEIVED_AND_CANCELED = 1 | 2 | 4;

  public static final int MEETING_RECIPIENT_TYPE_ORGANIZER = 0;
  public static final int MEETING_RECIPIENT_TYPE_REQUIRED = 1;
  public static final int MEETING_RECIPIENT_TYPE_OPTIONAL = 2;
  public static final int MEETING_RECIPIENT_TYPE_RESOURCE = 3;

  /**
   * Numeric visit key; a new object holds 0 until setOrsVisitNr runs.
   */
  private long m_orsVisitNr;
  private Date m_lastModified;
  private String m_subject;
  private String m_body;
  private String m_location;
  private Date m_start;
  private Date m_end;
  private boolean m_fullDay;
  private int m_busyStatusAsInt;
  private RecurrencePattern m_recurrencePattern;

  /**
   * Each value is a three-element row {email String, recipient type int, email-recipient boolean}
   * stored under that same email; HashMap keeps no insertion order, so rows come back in no fixed
   * order.
   */
  private HashMap<String, Object[]> m_recipientsEmail = new HashMap<String, Object[]>();

  public long getOrsVisitNr() {
    return m_orsVisitNr;
  }

  public void setOrsVisitNr(long orsVisitNr) {
    m_orsVisitNr = orsVisitNr;
  }

  /**
   * Text form of the visit number built by string concatenation, e.g. 42 gives "42" and an unset
   * number gives "0".
   */
  public String getAppointmentId() {
    return "" + m_orsVisitNr;
  }

  public Date getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(Date lastModified) {
    m_lastModified = lastModified;
  }

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public String getBody() {
    return m_body;
  }

  public void setBody(String body) {
    m_body = body;
  }

  public Date getStart() {
    return m_start;
  }

  public void setStart(Date start) {
    m_start = start;
  }

  public Date getEnd() {
    return m_end;
  }

  public void setEnd(Date end) {
    m_end = end;
  }

  public boolean isFullDay() {
    return m_fullDay;
  }

  public void setFullDay(boolean fullDay) {
    m_fullDay = fullDay;
  }

  public String getLocation() {
    return m_location;
  }

  public void setLocation(String location) {
    m_location = location;
  }

  public int getBusyStatusAsInt() {
    return m_busyStatusAsInt;
  }

  public void setBusyStatusAsInt(int busyStatusAsInt) {
    m_busyStatusAsInt = busyStatusAsInt;
  }

  /**
   * Copies the map values into a new outer array sized to the map, so an empty map yields an empty
   * array; the inner rows are the stored arrays themselves, not copies.
   */
  public Object[][] getRecipients() {
    return m_recipientsEmail.values().toArray(new Object[m_recipientsEmail.size()][]);
  }

  public void setRecipients(Object[][] data) {
    // Clearing first means every call replaces the whole list, and null or empty input leaves it
    // empty.
    m_recipientsEmail.clear();
    if (data == null || data.length == 0) {
      return;
    }
    for (Object[] o : data) {
      // Rows that are null or not exactly three long are skipped without any error.
      if (o == null || o.length != 3) {
        continue;
      }
      // Column 0 is cast to String and used both as key and first element, columns 1 and 2 become
      // int and boolean; a later row with the same email overwrites an earlier one.
      m_recipientsEmail.put(TypeCastUtility.castValue(o[0], String.class),
          new Object[]{TypeCastUtility.castValue(o[0], String.class), TypeCastUtility.castValue(o[1], int.class), TypeCastUtility.castValue(o[2], boolean.class)});
    }
  }

  public void addRecipient(final String email, final int type, final boolean emailRecipient) {
    // Null or empty addresses are ignored; otherwise an existing entry for the same email is
    // replaced by the new type and flag.
    if (email == null || email.length() == 0) {
      return;
    }
    m_recipientsEmail.put(email, new Object[]{email, type, emailRecipient});
  }

  public void removeRecipient(String... recipientEmail) {
    // Calling with no arguments or with null clears every recipient, not none of them.
    if (recipientEmail == null || recipientEmail.length == 0) {
      m_recipientsEmail.clear();
      return;
    }
    for (String email : recipientEmail) {
      // Addresses that are not in the map are ignored by HashMap.remove.
      m_recipientsEmail.remove(email);
    }
  }

  public RecurrencePattern getRecurrencePattern() {
    return m_recurrencePattern;
  }

  public void setRecurrencePattern(RecurrencePattern recurrencePattern) {
    m_recurrencePattern = recurrencePattern;
  }
}
