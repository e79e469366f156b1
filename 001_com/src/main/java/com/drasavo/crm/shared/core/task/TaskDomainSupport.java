package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class TaskDomainSupport implements ITaskDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TaskDomainSupport.class);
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
    DomainRegistry.registerPermission(CreateTaskPermission.class);
    DomainRegistry.registerPermission(DeleteTaskPermission.class);
    DomainRegistry.registerPermission(ReadTaskPermission.class);
    DomainRegistry.registerPermission(UpdateTaskPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof TaskKey) {
      try {
        return CoreUtility.getKeyLookupText(TaskLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
