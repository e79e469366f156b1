/*
 * Carries the list-level data of one groupware appointment: subject, body, location, start, end
 * and a full-day flag, plus a fixed GroupwareItemReference. The constructor builds that reference
 * with the appointment item type and then attaches the given mailbox. None of the other header
 * beans here attach a mailbox.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import java.io.Serializable;

public class GroupwareAppointmentHeader implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Final and created in the constructor, so the interface Uid, type and number never change. The
   * mailbox inside the reference can still be changed through setMailbox on the returned
   * reference.
   */
  private final GroupwareItemReference m_itemReference;

  public GroupwareAppointmentHeader(String appointmentNo, Uid interfaceUid, MailboxReference mailbox) {
    m_itemReference = new GroupwareItemReference(interfaceUid, GroupwareItemTypeCodeType.AppointmentCode.UID, appointmentNo);
    m_itemReference.setMailbox(mailbox);
  }

  private String m_body;

  public String getBody() {
    return m_body;
  }

  public void setBody(String body) {
    m_body = body;
  }

  private Date m_end;

  public Date getEnd() {
    return m_end;
  }

  public void setEnd(Date end) {
    m_end = end;
  }

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  private Date m_start;

  public Date getStart() {
    return m_start;
  }

  public void setStart(Date start) {
    m_start = start;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  private boolean m_fullDay;

  public boolean isFullDay() {
    return m_fullDay;
  }

  public void setFullDay(boolean fullDay) {
    m_fullDay = fullDay;
  }

  private String m_location;

  public String getLocation() {
    return m_location;
  }

  public void setLocation(String location) {
    m_location = location;
  }
}
