/*
 * Holds one groupware task for lists: subject, due and completion dates and a priority flag. These
 * are tied to a GroupwareItemReference of the task item type, which the constructor builds from
 * the task number and interface Uid.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import java.io.Serializable;

public class GroupwareTaskHeader implements Serializable {
  private static final long serialVersionUID = 1L;

  private final GroupwareItemReference m_itemReference;

  public GroupwareTaskHeader(String taskNo, Uid interfaceUid) {
    m_itemReference = new GroupwareItemReference(interfaceUid, GroupwareItemTypeCodeType.TaskCode.UID, taskNo);
  }

  /**
   * Null until set. The bean keeps no link between the completion date and the due date.
   */
  private Date m_completionDate;

  public Date getCompletionDate() {
    return m_completionDate;
  }

  public void setCompletionDate(Date completionDate) {
    m_completionDate = completionDate;
  }

  private Date m_dueDate;

  public Date getDueDate() {
    return m_dueDate;
  }

  public void setDueDate(Date dueDate) {
    m_dueDate = dueDate;
  }

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  /**
   * A boolean, so priority is only on or off; it defaults to false.
   */
  private boolean m_priority;

  public boolean isPriority() {
    return m_priority;
  }

  public void setPriority(boolean priority) {
    m_priority = priority;
  }
}
