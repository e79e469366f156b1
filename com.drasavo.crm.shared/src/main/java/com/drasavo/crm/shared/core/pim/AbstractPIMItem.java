/*
 * Base data for items exchanged with a PIM: subject, body, attachments and participants, all
 * serializable. Attachments and participants are plain arrays. Both mutators below build a new
 * array rather than editing the old one, so an array taken earlier from a getter keeps its old
 * contents.
 */
package com.drasavo.crm.shared.core.pim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public abstract class AbstractPIMItem implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Removes the attachment (compared by identity and equality) from this item.
   */
  public void removeAttachment(RemoteFile attachment) {
    if (m_attachments == null) {
      return;
    }
    // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before remove. Only
    // the first element equal to the argument goes: [a, b, a] minus a gives [b, a].
    List<RemoteFile> list = new ArrayList<RemoteFile>(Arrays.asList(m_attachments));
    list.remove(attachment);
    // Removing the last attachment leaves an empty array, not null.
    m_attachments = list.toArray(new RemoteFile[list.size()]);
  }

  /**
   * Appends a participant to this item.
   */
  protected void addParticipant(AbstractPIMParticipant participant) {
    List<AbstractPIMParticipant> list = new ArrayList<AbstractPIMParticipant>();
    // A null array counts as empty, so adding the first participant yields a one-element array.
    if (m_participants != null) {
      list.addAll(Arrays.asList(m_participants));
    }
    list.add(participant);
    m_participants = list.toArray(new AbstractPIMParticipant[list.size()]);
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
