/*
 * Fills DomainRegistry for tasks in initialize and turns a task key into display text. The data
 * model part first adds TaskEntity, then places each child task entity under every business,
 * person and company entity. It finally attaches the same attribute set to every entity in
 * TASK_ENTITIES. getDisplayName answers only for a TaskKey, returning lookup text or null.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class TaskDomainSupport implements ITaskDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TaskDomainSupport.class);
  /**
   * Fixed domain number returned by getId.
   */
  public static final int ID = 52152;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(TaskChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TaskKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TaskListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TaskTokenKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(TaskAttributeCodeType.class);
    DomainRegistry.registerCodeType(TaskRoleCodeType.class);
    // All four task permissions are registered by class; CreateTaskPermission differs in holding a
    // user key rather than a task key.
    DomainRegistry.registerPermission(CreateTaskPermission.class);
    DomainRegistry.registerPermission(DeleteTaskPermission.class);
    DomainRegistry.registerPermission(ReadTaskPermission.class);
    DomainRegistry.registerPermission(UpdateTaskPermission.class);
    // TaskEntity is the only task entity registered with a null parent; each child entity that
    // follows is registered under a parent entity.
    DomainRegistry.registerDataModelEntity(null, TaskDataModelItems.TaskEntity.class);
    // Each entity in BUSINESS_ENTITIES gets BusinessTaskEntity as a child; the person and company
    // loops below repeat this with their own lists and child classes.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, TaskDataModelItems.BusinessTaskEntity.class);
    }
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, TaskDataModelItems.PersonTaskEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, TaskDataModelItems.CompanyTaskEntity.class);
    }
    // Walks TASK_ENTITIES, so TaskEntity and the three child entities each receive the same
    // fourteen attributes, ending with TaskKeyAttribute, which both entity kinds name as their
    // primary key.
    for (Class<? extends IDataModelEntity> taskEntity : TaskDataModelItems.TASK_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskRemarkAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskSubjectAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskResponsibleAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskDoneDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskDueDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskContactPersonAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskHighPriorityAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskCompletedAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Only a TaskKey gets a name here; any other key, including null, falls through to null.
    if (key instanceof TaskKey) {
      try {
        return CoreUtility.getKeyLookupText(TaskLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A lookup failure is logged as a warning with the key and not rethrown, so callers get
        // null, just as for a non-task key.
        LOG.warn("no text for " + key, e);
      }
    }
    // Also reached after a caught lookup failure.
    return null;
  }
}
