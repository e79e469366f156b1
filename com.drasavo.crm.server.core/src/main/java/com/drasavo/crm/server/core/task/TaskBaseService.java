/*
 * Server service for tasks that moves data between TaskFormData and the BsiTask entity.
 * prepareCreate fills a new form from the param, an optional groupware item and its attachments,
 * and session defaults. create maps the form onto a new entity and persists it. After that it
 * stores documents, custom attributes, notifications and a time machine entry, each of which needs
 * the generated key. loadFlat and storeFlat move only scalar fields through the two mapping
 * methods. remove hands the keys to RemoveTaskSemaphoreRunnable through the semaphore service and
 * returns how many were deleted.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.groupware.IGroupwareBaseService;
import com.drasavo.crm.server.core.groupware.pim.IPIMAdapterBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.IUtilityDomain;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import com.drasavo.crm.shared.core.pim.AbstractPIMParticipant;
import com.drasavo.crm.shared.core.pim.PIMTask;
import com.drasavo.crm.shared.core.task.TaskFormData;
import com.drasavo.crm.shared.core.task.TaskFormParam;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TaskBaseService extends AbstractService implements ITaskBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TaskBaseService.class);

  @Override
  public void setNotifications(TaskKey... taskKeys) throws ProcessingException {
    // Null or empty input is a no-op.
    if (taskKeys == null || taskKeys.length == 0) {
      return;
    }

    // Each task gets its own set, so only the users gathered for that task are notified.
    INotificationBaseService bsvc = SERVICES.getService(INotificationBaseService.class);
    for (TaskKey id : taskKeys) {
      Set<UserKey> users = new HashSet<>();
      BsiTask task = JPA.get(BsiTask.class, id);
      // The contact person is notified only if that person resolves to a user. Because the set
      // drops duplicates, a creator who is also responsible gets one entry.
      addActiveUser(users, SERVICES.getService(IUserBaseService.class).resolveUserKey(task.getPersonKey()));
      addActiveUser(users, task.getResponsibleUserKey());
      addActiveUser(users, task.getCreateUserKey());
      bsvc.setNotifications(id, users.toArray(new UserKey[users.size()]));
    }
  }

  /**
   * Null keys are ignored, and so are users that do not load or are inactive, so they never
   * receive notifications.
   */
  protected void addActiveUser(Set<UserKey> users, UserKey userKey) {
    if (userKey == null) {
      return;
    }

    BsiUser user = JPA.get(BsiUser.class, userKey);
    if (user != null && user.isActive()) {
      users.add(userKey);
    }
  }

  @Override
  public void prepareCreate(TaskFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    // Callers must pass a TaskFormData, otherwise the cast fails with a ClassCastException.
    TaskFormData formData = (TaskFormData) inputFormData;
    // Param values are copied first so the groupware item and the defaults below can overwrite
    // them.
    formData.setTaskKey(param.getTaskKey());
    formData.getDateCompleted().setValue(param.getDateCompleted());
    formData.getNotes().setValue(param.getNotes());
    formData.getResponsible().setValue(param.getResponsibleUserKey());
    formData.getRegisteredBy().setValue(param.getRegisteredByKey());
    formData.getContactPerson().setValue(param.getContactPersonKey());
    formData.getCompany().setValue(param.getCompanyKey());
    formData.getBusiness().setValue(param.getBusinessKey());
    formData.getDueDate().setValue(param.getDueDate());
    formData.getSubject().setValue(param.getSubject());
    formData.getLockedByBox().getInfoLabel().setValue(param.getFormMessage());

    AbstractPIMItem pimItem = param.getPIMItem();
    // With no item passed in, it is loaded from the groupware reference with attachments included,
    // so they can become documents.
    if (pimItem == null && param.getGroupwareItemReference() != null) {
      pimItem = SERVICES.getService(IGroupwareBaseService.class).getPIMItem(param.getGroupwareItemReference(), new ProcessingInstructions().set(IGroupwareBaseService.LOAD_ATTACHMENTS, true));
    }

    // A groupware item overrides the subject and notes from the param. The param contact person is
    // reset to the session user's person, which drives the company fallback further down.
    if (pimItem != null) {
      formData.getSubject().setValue(pimItem.getSubject());
      formData.getNotes().setValue(pimItem.getBody());
      param.setContactPersonKey(AbstractCoreServerSession.get().getUserPersonKey().toPersonKey());
      fillPIMResponsible(formData, pimItem);

      //add items as document items
      for (RemoteFile f : pimItem.getAttachments()) {
        addAttachmentFile(formData, f);
        pimItem.removeAttachment(f);
      }
      // For a groupware task, its start becomes the due date, and its end becomes the completion
      // date only when it is marked completed.
      if (pimItem instanceof PIMTask) {
        PIMTask pim = (PIMTask) pimItem;
        formData.getHighPriority().setValue(pim.isHighPriority());
        formData.getDueDate().setValue(pim.getStart());
        if (pim.isCompleted()) {
          formData.getDateCompleted().setValue(pim.getEnd());
        }
      }
    }

    if (param.getAttachments() != null) {
      // Local files become linked-document rows that refer to the path, not to stored content.
      for (File file : param.getAttachments()) {
        addAttachmentFile(formData, file);
      }
    }
    // Fills the company from the contact person's default company only when no company is set yet.
    if (param.getContactPersonKey() != null && formData.getCompany().getValue() == null) {
      formData.getCompany().setValue(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(param.getContactPersonKey()));
    }
    // The creator defaults to the session user; at this point the form field holds the same value
    // as the param.
    if (param.getRegisteredByKey() == null) {
      formData.getRegisteredBy().setValue(AbstractCoreServerSession.get().getUserKey());
    }
    // This is tested on the form rather than the param because fillPIMResponsible may already have
    // set a responsible user.
    if (formData.getResponsible().getValue() == null) {
      formData.getResponsible().setValue(AbstractCoreServerSession.get().getUserKey());
    }

    // Truncation runs last so that every value filled above is cut to its column length.
    DomainRegistry.getDomain(IUtilityDomain.class).checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(inputFormData);
  }

  @Override
  public void create(AbstractFormData inputFormData) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;
    final BsiTask task = ServerDomainRegistry.newJPAEntity(BsiTask.class);
    fromFormDataToEntityBean(formData, task);
    // The partition is taken from the current context, not from the form.
    task.setPartitionUid(PartitionUid.get());
    JPA.persist(task);
    // The generated key is written back before the calls below, because documents, attributes,
    // notifications and the time machine entry are all keyed by it.
    formData.setTaskKey(task.getKey());
    //documents
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getTaskKey());
    storeCustomFormFieldData(formData);
    setNotifications(formData.getTaskKey());
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getTaskKey());
  }

  /**
   * Shared by create and storeFlat. Each call stamps evtChange with the current time and turns a
   * null high-priority value into false.
   */
  protected void fromFormDataToEntityBean(TaskFormData formData, BsiTask task) throws ProcessingException {
    task.setResponsibleUserKey(formData.getResponsible().getValue());
    task.setBusinessKey(formData.getBusiness().getValue());
    task.setCompanyKey(formData.getCompany().getValue());
    task.setPersonKey(formData.getContactPerson().getValue());
    task.setDisplayName(formData.getSubject().getValue());
    task.setTextLob(formData.getNotes().getValue());
    task.setCreateUserKey(formData.getRegisteredBy().getValue());
    task.setEvtPlanned(formData.getDueDate().getValue());
    task.setEvtEnd(formData.getDateCompleted().getValue());
    task.setPriority(BooleanUtility.nvl(formData.getHighPriority().getValue()));
    task.setEvtChange(new Date());
    task.setActionKey(formData.getAction().getValue());
  }

  /**
   * evtChange and the partition are not copied back, so the form carries neither.
   */
  protected void fromEntityBeanToFormData(BsiTask task, TaskFormData formData) throws ProcessingException {
    formData.getResponsible().setValue(task.getResponsibleUserKey());
    formData.getBusiness().setValue(task.getBusinessKey());
    formData.getCompany().setValue(task.getCompanyKey());
    formData.getContactPerson().setValue(task.getPersonKey());
    formData.getSubject().setValue(task.getDisplayName());
    formData.getNotes().setValue(task.getTextLob());
    formData.getRegisteredBy().setValue(task.getCreateUserKey());
    formData.getDueDate().setValue(task.getEvtPlanned());
    formData.getDateCompleted().setValue(task.getEvtEnd());
    formData.getHighPriority().setValue(task.isPriority());
    formData.getAction().setValue(task.getActionKey());
  }

  @Override
  public void loadFlat(TaskFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;
    TaskKey taskKey = formData.getTaskKey();
    // A missing key or a task that does not load is reported to the user as a veto, not as a null
    // failure.
    if (taskKey == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiTask task = JPA.get(BsiTask.class, taskKey);
    if (task == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Task")));
    }
    fromEntityBeanToFormData(task, formData);
  }

  @Override
  public void storeFlat(AbstractFormData inputFormData) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;
    // The key must already exist; the partition is reassigned to the current one on every store
    // before the fields are mapped.
    BsiTask task = JPA.get(BsiTask.class, formData.getTaskKey());
    task.setPartitionUid(PartitionUid.get());
    fromFormDataToEntityBean(formData, task);
  }

  @Override
  public void loadCustomFormFieldData(TaskFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    // Attribute values are read by task key into the same form data that the flat load filled.
    svc.loadAttributeBean(formData.getTaskKey(), formData);
  }

  @Override
  public void storeCustomFormFieldData(AbstractFormData inputFormData) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    // Needs the task key to be set, which is why create calls this only after persisting.
    svc.storeAttributeBeanValues(formData.getTaskKey(), formData);
  }

  @Override
  public int remove(TaskKey... taskKey) throws ProcessingException {
    // The plain variant is not forced, so row-level constraints limit what can be deleted.
    return remove(false, taskKey);
  }

  @Override
  public int remove(boolean force, TaskKey... taskKeys) throws ProcessingException {
    // Returns 0 without entering the semaphore when there is nothing to remove.
    if (taskKeys == null || taskKeys.length == 0) {
      return 0;
    }

    // A fresh runnable per call keeps the counter limited to this call's deletions.
    RemoveTaskSemaphoreRunnable r = new RemoveTaskSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, taskKeys);

    return r.getExecutionCounter();
  }

  /**
   * find contact person and responsible user for given item
   */
  protected void fillPIMResponsible(TaskFormData formData, AbstractPIMItem pim) throws ProcessingException {
    IPIMAdapterBaseService pimBaseSvc = SERVICES.getService(IPIMAdapterBaseService.class);
    // Recipients are matched to persons by email and name. Among the matched ones, the first that
    // is not a user fills the contact person and the company, and the first user fills the
    // responsible, but only while that field is still empty.
    AbstractPIMParticipant[] participants = pimBaseSvc.getSortedRecipients(pim.getParticipants());
    if (participants.length > 0) {
      List<AbstractPIMParticipant> unmatchedRecipients = new ArrayList<>();
      String[] names = new String[participants.length];
      for (int i = 0; i < participants.length; i++) {
        names[i] = participants[i].getName();
      }
      for (int i = 0; i < participants.length; i++) {
        PersonKey personKey = pimBaseSvc.findPersonKey(participants[i].getEmail(), names[i]);
        if (personKey != null) {
          UserKey userKey = SERVICES.getService(IUserBaseService.class).resolveUserKey(personKey);
          if (formData.getContactPerson().getValue() == null && userKey == null) {
            //first person that is not a user
            formData.getContactPerson().setValue(personKey);
            // This overwrites any company already on the form with the contact person's default
            // company.
            formData.getCompany().setValue(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey));
          }
          if (formData.getResponsible().getValue() == null && userKey != null) {
            //first user
            formData.getResponsible().setValue(userKey);
          }
        }
        else {
          // Recipients with no matching person are collected and listed for the user.
          unmatchedRecipients.add(participants[i]);
        }
      }
      if (!unmatchedRecipients.isEmpty()) {
        // Builds a comma-separated list. A named recipient shows the name, plus the email in
        // HTML-encoded angle brackets when it differs from the name and is valid; an unnamed one
        // shows the email or nothing.
        StringBuffer unmatchedRecipientsInfo = new StringBuffer();
        for (int i = 0; i < unmatchedRecipients.size(); i++) {
          AbstractPIMParticipant unmatchedRecipient = unmatchedRecipients.get(i);
          if (i > 0) {
            unmatchedRecipientsInfo.append(", ");
          }
          if (StringUtility.hasText(unmatchedRecipient.getName())) {
            unmatchedRecipientsInfo.append(unmatchedRecipient.getName());
            if (CompareUtility.notEquals(unmatchedRecipient.getName(), unmatchedRecipient.getEmail()) && CoreUtility.isEmailAddressValid(unmatchedRecipient.getEmail())) {
              unmatchedRecipientsInfo.append(StringUtility.htmlEncode(StringUtility.box(" <", unmatchedRecipient.getEmail(), ">")));
            }
          }
          else {
            unmatchedRecipientsInfo.append(StringUtility.nvl(unmatchedRecipient.getEmail(), ""));
          }
        }
        // Replaces the form message set from the param with a header text, a line break and the
        // unmatched list.
        formData.getLockedByBox().getInfoLabel().setValue(TEXTS.get("FollowingEmailEntitiesNotMapped") + "\n" + unmatchedRecipientsInfo.toString());
      }
    }
  }

  /**
   * add file to attachment list
   */
  protected void addAttachmentFile(TaskFormData formData, File f) throws ProcessingException {
    if (f == null) {
      return;
    }
    // Each file adds one row holding only a reference of linked-document type, named by its
    // absolute path.
    AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData row = formData.getDocumentsBox().getDocumentTable().addRow(1);
    DocumentData doc = new DocumentData();
    row.setDocumentData(doc);
    doc.setDocumentTypeUid(DocumentTypeCodeType.LinkedDocumentCode.UID);
    doc.setName(f.getAbsolutePath());
  }

  /**
   * add file to attachment list
   */
  protected void addAttachmentFile(TaskFormData formData, RemoteFile r) throws ProcessingException {
    if (r == null) {
      return;
    }
    // A remote file's bytes are copied into the row, typed as stored in the database, with the
    // name cleaned for use as a file name.
    AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData row = formData.getDocumentsBox().getDocumentTable().addRow(1);
    DocumentData doc = new DocumentData();
    row.setDocumentData(doc);
    doc.setContent(CoreFileUtility.getContentAsByteArray(r));
    doc.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
    doc.setName(CoreUtility.cleanStringForFileName(r.getName()));
  }
}
