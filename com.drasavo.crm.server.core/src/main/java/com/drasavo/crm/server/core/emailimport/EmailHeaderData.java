/*
 * Carries the header fields of one email message (key, sender, recipients, copy recipients,
 * subject, size, receipt time and partition). All values are set once through the constructor and
 * exposed only through getters, since no setters exist.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

import java.util.Date;

public class EmailHeaderData {
  private EmailMessageKey m_emailMessageKey;

  private String m_from;
  private String m_to;
  private String m_cc;
  private String m_subject;
  private Long m_size;
  private Date m_received;
  private Uid m_partitionUid;

  /**
   * Stores the arguments as given, without null checks, so any header field may be null.
   */
  public EmailHeaderData(EmailMessageKey emailMessageNr, String from, String to, String cc, String subject, Long size, Date received, Uid partitionUid) {
    super();
    m_emailMessageKey = emailMessageNr;
    m_from = from;
    m_to = to;
    m_cc = cc;
    m_subject = subject;
    m_size = size;
    m_received = received;
    m_partitionUid = partitionUid;
  }

  public EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public String getFrom() {
    return m_from;
  }

  public String getTo() {
    return m_to;
  }

  public String getCc() {
    return m_cc;
  }

  public String getSubject() {
    return m_subject;
  }

  public Long getSize() {
    return m_size;
  }

  public Date getReceived() {
    return m_received;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  @Override
  public String toString() {
    // Labels the key as m_emailMessageNr, although the field is m_emailMessageKey; each value is
    // rendered through its own toString.
    return "EmailHeaderData [m_emailMessageNr=" + m_emailMessageKey + ", m_from=" + m_from + ", m_to=" + m_to + ", m_cc=" + m_cc + ", m_subject=" + m_subject + ", m_size=" + m_size + ", m_received=" + m_received + ", m_partitionUid=" + m_partitionUid + "]";
  }
}
