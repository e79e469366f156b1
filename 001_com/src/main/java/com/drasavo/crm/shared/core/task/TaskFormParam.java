package com.drasavo.crm.shared.core.task;

import java.io.File;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class TaskFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TaskKey m_taskKey;

  public TaskKey getTaskKey() {
    return m_taskKey;
  }

  private Date m_dateCompleted;

  public Date getDateCompleted() {
    return m_dateCompleted;
  }

  private String m_notes;

  public String getNotes() {
    return m_notes;
  }

  private UserKey m_responsibleUserKey;

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  private UserKey m_registeredByKey;

  public UserKey getRegisteredByKey() {
    return m_registeredByKey;
  }

  private PersonKey m_contactPersonKey;

  public PersonKey getContactPersonKey() {
    return m_contactPersonKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  private Date m_dueDate;

  public Date getDueDate() {
    return m_dueDate;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  private String m_formMessage;

  public String getFormMessage() {
    return m_formMessage;
  }

  private AbstractPIMItem m_pIMItem;

  public AbstractPIMItem getPIMItem() {
    return m_pIMItem;
  }

  private GroupwareItemReference m_groupwareItemReference;

  public GroupwareItemReference getGroupwareItemReference() {
    return m_groupwareItemReference;
  }

  public void setContactPersonKey(PersonKey contactPersonKey) {
    m_contactPersonKey = contactPersonKey;
  }

  private File[] m_attachments;

  public File[] getAttachments() {
    return m_attachments;
  }

  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setTaskKey(TaskKey taskKey) {
    m_taskKey = taskKey;
  }
}
