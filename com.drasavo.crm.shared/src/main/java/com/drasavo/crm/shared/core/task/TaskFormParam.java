/*
 * Carries the values of a task form between tiers as one serializable bean: keys of the task and
 * of the users, contact person, company and business it refers to, two dates, several texts, a PIM
 * item, a groupware item reference, file attachments and a lock flag. Each field has its own
 * getter and setter with no checks, so a value stays null, or false for the lock flag, until its
 * setter is called. No field depends on another; callers decide which combination is meaningful.
 */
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
  /**
   * Fixed stream version id; Java serialization compares it on both sides, so changing it makes
   * previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Key of the task the form refers to; it stays null until setTaskKey, which sits at the end of
   * the class, is called.
   */
  private TaskKey m_taskKey;

  public TaskKey getTaskKey() {
    return m_taskKey;
  }

  private Date m_dateCompleted;

  public Date getDateCompleted() {
    return m_dateCompleted;
  }

  public void setDateCompleted(Date dateCompleted) {
    m_dateCompleted = dateCompleted;
  }

  private String m_notes;

  public String getNotes() {
    return m_notes;
  }

  public void setNotes(String notes) {
    m_notes = notes;
  }

  private UserKey m_responsibleUserKey;

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    m_responsibleUserKey = responsibleUserKey;
  }

  private UserKey m_registeredByKey;

  public UserKey getRegisteredByKey() {
    return m_registeredByKey;
  }

  public void setRegisteredByKey(UserKey registeredByKey) {
    m_registeredByKey = registeredByKey;
  }

  private PersonKey m_contactPersonKey;

  public PersonKey getContactPersonKey() {
    return m_contactPersonKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  private Date m_dueDate;

  public Date getDueDate() {
    return m_dueDate;
  }

  public void setDueDate(Date dueDate) {
    m_dueDate = dueDate;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  private String m_formMessage;

  public String getFormMessage() {
    return m_formMessage;
  }

  public void setFormMessage(String formMessage) {
    m_formMessage = formMessage;
  }

  /**
   * Serializing this param also serializes whatever concrete AbstractPIMItem subclass is stored
   * here, so that object has to be serializable too.
   */
  private AbstractPIMItem m_pIMItem;

  public AbstractPIMItem getPIMItem() {
    return m_pIMItem;
  }

  public void setPIMItem(AbstractPIMItem pIMItem) {
    m_pIMItem = pIMItem;
  }

  private GroupwareItemReference m_groupwareItemReference;

  public GroupwareItemReference getGroupwareItemReference() {
    return m_groupwareItemReference;
  }

  public void setGroupwareItemReference(GroupwareItemReference groupwareItemReference) {
    m_groupwareItemReference = groupwareItemReference;
  }

  public void setContactPersonKey(PersonKey contactPersonKey) {
    m_contactPersonKey = contactPersonKey;
  }

  /**
   * The setter keeps the caller's array itself, not a copy, so later changes to that array show
   * through this param.
   */
  private File[] m_attachments;

  public File[] getAttachments() {
    return m_attachments;
  }

  public void setAttachments(File[] attachments) {
    m_attachments = attachments;
  }

  /**
   * A primitive boolean defaults to false, so a lock is requested only when a caller sets it
   * explicitly.
   */
  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public void setTaskKey(TaskKey taskKey) {
    m_taskKey = taskKey;
  }
}
