/*
 * Holds one groupware e-mail as shown in a list: sender, To and Cc recipient arrays, display
 * strings for both, subject, sent date and an unread flag. The constructor ties the header to a
 * GroupwareItemReference of the mail item type, built from the mail number and interface Uid.
 * Unlike the appointment header, it sets no mailbox, so the reference's mailbox stays null.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import java.io.Serializable;

public class GroupwareEmailHeader implements Serializable {
  private static final long serialVersionUID = 1L;

  private final GroupwareItemReference m_itemReference;

  public GroupwareEmailHeader(String emailNo, Uid interfaceUid) {
    m_itemReference = new GroupwareItemReference(interfaceUid, GroupwareItemTypeCodeType.MailCode.UID, emailNo);
  }

  /**
   * The ReferencedPerson arrays and the displayCc/displayTo strings are set separately, and
   * nothing keeps one in line with the other. A caller that changes recipients must update both.
   */
  private ReferencedPerson[] m_cc;

  public ReferencedPerson[] getCc() {
    return m_cc;
  }

  public void setCc(ReferencedPerson[] cc) {
    m_cc = cc;
  }

  private Date m_dateSent;

  public Date getDateSent() {
    return m_dateSent;
  }

  public void setDateSent(Date dateSent) {
    m_dateSent = dateSent;
  }

  private String m_displayCc;

  public String getDisplayCc() {
    return m_displayCc;
  }

  public void setDisplayCc(String displayCc) {
    m_displayCc = displayCc;
  }

  private String m_displayTo;

  public String getDisplayTo() {
    return m_displayTo;
  }

  public void setDisplayTo(String displayTo) {
    m_displayTo = displayTo;
  }

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  private ReferencedPerson m_sender;

  public ReferencedPerson getSender() {
    return m_sender;
  }

  public void setSender(ReferencedPerson sender) {
    m_sender = sender;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  private ReferencedPerson[] m_to;

  public ReferencedPerson[] getTo() {
    return m_to;
  }

  public void setTo(ReferencedPerson[] to) {
    m_to = to;
  }

  private boolean m_unread;

  public boolean isUnread() {
    return m_unread;
  }

  public void setUnread(boolean unread) {
    m_unread = unread;
  }
}
