package com.drasavo.crm.shared.core.pim;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public abstract class AbstractPIMItem {
  public void removeAttachment(RemoteFile arg0) {
    // TODO H9
  }

  private RemoteFile[] m_attachments;

  public RemoteFile[] getAttachments() {
    return m_attachments;
  }

  public void setAttachments(RemoteFile[] attachments) {
    m_attachments = attachments;
  }

  private String m_body;

  public String getBody() {
    return m_body;
  }

  public void setBody(String body) {
    m_body = body;
  }

  private AbstractPIMParticipant[] m_participants;

  public AbstractPIMParticipant[] getParticipants() {
    return m_participants;
  }

  public void setParticipants(AbstractPIMParticipant[] participants) {
    m_participants = participants;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }
}
