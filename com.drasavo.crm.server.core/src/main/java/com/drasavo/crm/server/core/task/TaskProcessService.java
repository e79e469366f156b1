/*
 * Serves the task form on the server. Each method first checks a task permission through
 * CoreAccess and throws a VetoException with a translated text when the check fails. It then hands
 * the real work to ITaskBaseService and to the document, timemachine, notification and semaphore
 * services. load builds a complete TaskFormData from all of these, and store calls load to take a
 * snapshot of the stored task before writing, so the timemachine can record what changed. remove
 * keeps only the keys the user may delete, and handleFieldChange fills derived fields while the
 * form is being edited.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.task.CreateTaskPermission;
import com.drasavo.crm.shared.core.task.DeleteTaskPermission;
import com.drasavo.crm.shared.core.task.ITaskProcessService;
import com.drasavo.crm.shared.core.task.ReadTaskPermission;
import com.drasavo.crm.shared.core.task.TaskFormData;
import com.drasavo.crm.shared.core.task.TaskFormParam;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.UpdateTaskPermission;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TaskProcessService extends AbstractService implements ITaskProcessService {

  @Override
  public AbstractFormData prepareCreate(TaskFormParam param) throws ProcessingException {
    // check permissions
    if (param != null && param.getResponsibleUserKey() != null) {
      // When a responsible user is given, the create permission is checked against that user, so
      // entering a task for someone else needs permission on that user. Without one, only a
      // partition-wide quickCheck for the current PartitionUid is made.
      if (!CoreAccess.check(new CreateTaskPermission(param.getResponsibleUserKey()))) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
    }
    else if (!CoreAccess.quickCheck(CreateTaskPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // param can still be null here when the quickCheck branch passed, and it is handed to the base
    // service unchanged.
    TaskFormData formData = DomainRegistry.newFormData(TaskFormData.class);
    ITaskBaseService baseSvc = SERVICES.getService(ITaskBaseService.class);
    baseSvc.prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;

    //if the actual user wants to enter a task for another user check if actual user is allowed to create this task
    if (!CoreAccess.check(new CreateTaskPermission(formData.getResponsible().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // create
    SERVICES.getService(ITaskBaseService.class).create(formData);

    // The key is read from formData after the base create, which is where the new task key comes
    // from. The caller gets back a fresh form data that holds only that key.
    TaskFormData resultingData = DomainRegistry.newFormData(TaskFormData.class);
    resultingData.setTaskKey(formData.getTaskKey());
    return resultingData;
  }

  @Override
  public AbstractFormData load(TaskFormParam param) throws ProcessingException {
    // A missing param or task key is rejected before any permission check or lock attempt.
    if (param == null || param.getTaskKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // check permissions
    if (!CoreAccess.check(new ReadTaskPermission(param.getTaskKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    // lock
    TaskFormData formData = DomainRegistry.newFormData(TaskFormData.class);
    formData.setTaskKey(param.getTaskKey());
    // A failed lock does not stop the load. The semaphore stays null and the locked-by box is
    // filled from the veto, so the form still gets its data plus the lock holder.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getTaskKey()));
      }
      catch (VetoException v) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), v);
      }
    }

    ITaskBaseService baseSvc = SERVICES.getService(ITaskBaseService.class);
    // Once the key and any lock are set, the flat fields are loaded first. Documents, the changes
    // table and the custom fields are then loaded for the same key.
    baseSvc.loadFlat(param, formData);

    //Documente laden
    IDocumentBoxBaseService dmsSvc = SERVICES.getService(IDocumentBoxBaseService.class);
    dmsSvc.loadDocuments(formData.getDocumentsBox(), formData.getTaskKey());

    //Timemachine laden
    ITimemachineBaseService tmSvc = SERVICES.getService(ITimemachineBaseService.class);
    tmSvc.loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getTaskKey());

    //Attribute laden
    baseSvc.loadCustomFormFieldData(param, formData);

    //Benachrichtigung entfernen, wenn Form richtig geöffnet wurde
    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(formData.getTaskKey());

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;

    // check permissions
    if (!CoreAccess.check(new UpdateTaskPermission(formData.getTaskKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // store rebuilds a param that holds only the key and reloads the stored task through load.
    // That call repeats the read check and the notification removal.
    TaskFormParam param = DomainRegistry.newFormParam(TaskFormParam.class, PartitionUid.get());
    param.setTaskKey(formData.getTaskKey());

    // This snapshot has to be taken before any of the writes below. Loaded afterwards, it would
    // already hold the new values, and the timemachine would see no change.
    TaskFormData oldFormData = (TaskFormData) load(param);

    ITaskBaseService baseSvc = SERVICES.getService(ITaskBaseService.class);

    // store
    baseSvc.storeFlat(formData);

    //Dokumente speichern
    IDocumentBoxBaseService dmsSvc = SERVICES.getService(IDocumentBoxBaseService.class);
    dmsSvc.storeDocuments(formData.getDocumentsBox(), formData.getTaskKey());

    //Attribute speichern
    baseSvc.storeCustomFormFieldData(formData);

    //Alte Notifications entfernen und neue setzen
    SERVICES.getService(INotificationBaseService.class).removeNotifications(formData.getTaskKey());
    // Existing notifications for the task are removed before new ones are set, so stale entries do
    // not stay alongside the new ones.
    baseSvc.setNotifications(formData.getTaskKey());

    //Timemachine anpassen
    ITimemachineBaseService tmSvc = SERVICES.getService(ITimemachineBaseService.class);
    tmSvc.createChangedEntry(oldFormData, formData, formData.getTaskKey());

    // A new empty form data is returned, not the stored values.
    return DomainRegistry.newFormData(TaskFormData.class);
  }

  @Override
  public int remove(TaskKey... taskKey) throws ProcessingException {
    // A null or empty argument deletes nothing and returns 0 without any permission check.
    if (taskKey == null || taskKey.length == 0) {
      return 0;
    }
    // check permissions
    List<TaskKey> filteredTaskKeys = new ArrayList<TaskKey>();
    for (TaskKey id : taskKey) {
      if (CoreAccess.check(new DeleteTaskPermission(id))) {
        filteredTaskKeys.add(id);
      }
    }
    // Keys without delete permission are dropped silently, and a veto comes only when none are
    // left. For example, with three keys of which two may be deleted, those two go to the base
    // service and its result is returned.
    if (filteredTaskKeys.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    return SERVICES.getService(ITaskBaseService.class).remove(false, filteredTaskKeys.toArray(new TaskKey[filteredTaskKeys.size()]));
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData inputFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    TaskFormData formData = (TaskFormData) inputFormData;

    // Only a change of the contact person does anything: the company is set to that person's
    // default company key. Any other field returns the data unchanged.
    if (TaskFormData.ContactPerson.class.isAssignableFrom(changedField)) {
      CompanyKey companyKey = SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(formData.getContactPerson().getValue());
      formData.getCompany().setValue(companyKey);
      return formData;
    }
    return formData;
  }

}
