/*
 * Appointment item for PIM exchange. To the base item fields it adds start and end dates, a
 * full-day flag, location, a recurrence pattern, an int busy status, the CRM communication key, an
 * external key and a last-modified date. addParticipant(String, int, String) wraps its arguments
 * in a PIMRecipient and appends it through the protected base method, so every participant added
 * this way is a PIMRecipient.
 */
package com.drasavo.crm.shared.core.pim;

import org.eclipse.scout.rt.shared.services.common.calendar.RecurrencePattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.util.Date;

public class PIMAppointment extends AbstractPIMItem {
  private static final long serialVersionUID = 1L;

  private Date m_end;

  public Date getEnd() {
    return m_end;
  }

  public void setEnd(Date end) {
    m_end = end;
  }

  /**
   * Typed as the general IDomainKey, whereas communicationKey below is a CommunicationKey.
   */
  private IDomainKey m_externalKey;

  public IDomainKey getExternalKey() {
    return m_externalKey;
  }

  public void setExternalKey(IDomainKey externalKey) {
    m_externalKey = externalKey;
  }

  private String m_location;

  public String getLocation() {
    return m_location;
  }

  public void setLocation(String location) {
    m_location = location;
  }

  private RecurrencePattern m_recurrencePattern;

  public RecurrencePattern getRecurrencePattern() {
    return m_recurrencePattern;
  }

  public void setRecurrencePattern(RecurrencePattern recurrencePattern) {
    m_recurrencePattern = recurrencePattern;
  }

  private Date m_start;

  public Date getStart() {
    return m_start;
  }

  public void setStart(Date start) {
    m_start = start;
  }

  private boolean m_fullDay;

  public boolean isFullDay() {
    return m_fullDay;
  }

  public void setFullDay(boolean fullDay) {
    m_fullDay = fullDay;
  }

  /**
   * Busy status as a bare int; this class maps no meaning onto its values, and an unset status
   * reads as 0.
   */
  private int m_busyStatusAsInt;

  public int getBusyStatusAsInt() {
    return m_busyStatusAsInt;
  }

  public void setBusyStatusAsInt(int busyStatusAsInt) {
    m_busyStatusAsInt = busyStatusAsInt;
  }

  private CommunicationKey m_communicationKey;

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  private Date m_lastModified;

  public Date getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(Date lastModified) {
    m_lastModified = lastModified;
  }

  /**
   * Adds a recipient with this email address, recipient type (see {@link AbstractPIMParticipant#getType()}) and name.
   */
  public void addParticipant(String email, int type, String name) {
    // Only email, type and name are set; the recipient flag of the new participant stays at its
    // default, false.
    PIMRecipient r = new PIMRecipient();
    r.setEmail(email);
    r.setType(type);
    r.setName(name);
    // Resolves to the protected base overload that takes an AbstractPIMParticipant, which copies
    // the array and appends one element.
    addParticipant(r);
  }
}
