/*
 * Form data for a single task. It holds the task key and a semaphore token as plain fields, and
 * value fields and boxes as nested classes. Each getter fetches its field through getFieldByClass,
 * so every nested field class serves as the lookup key for its own instance.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class TaskFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain field, not a form field, so getFieldByClass never reaches it; it stays null until
   * setTaskKey, declared further down.
   */
  private TaskKey m_taskKey;

  public TaskKey getTaskKey() {
    return m_taskKey;
  }

  /**
   * Each value field is typed by its generic argument; DateCompleted and DueDate both hold a Date
   * and are told apart only by their classes.
   */
  public static class DateCompleted extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateCompleted getDateCompleted() {
    return getFieldByClass(DateCompleted.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * Responsible and RegisteredBy both hold a UserKey; only their classes distinguish them.
   */
  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public static class RegisteredBy extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public RegisteredBy getRegisteredBy() {
    return getFieldByClass(RegisteredBy.class);
  }

  /**
   * The related-record fields hold keys, not names: PersonKey, CompanyKey and BusinessKey.
   */
  public static class ContactPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public ContactPerson getContactPerson() {
    return getFieldByClass(ContactPerson.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  /**
   * Boolean is the boxed type, so the value can be null as well as true or false.
   */
  public static class HighPriority extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public HighPriority getHighPriority() {
    return getFieldByClass(HighPriority.class);
  }

  public void setTaskKey(TaskKey taskKey) {
    m_taskKey = taskKey;
  }

  public static class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  /**
   * Stored as given by setSemaphore; as a plain field it is not found through getFieldByClass.
   */
  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Takes all of its content from AbstractDocumentTableBoxData.
   */
  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * A nested box: its InfoLabel is looked up on the box itself, so callers reach it as
   * getLockedByBox().getInfoLabel().
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    /**
     * String value field holding the label text inside the locked-by box.
     */
    public static class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * Takes its content from AbstractTimemachineTableBoxData, declared in the same way as
   * DocumentsBox.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}
