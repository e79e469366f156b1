/*
 * Binds tasks to the generic attribute machinery. BsiTask is the owning entity and BsiTaskList
 * holds the multi-value attribute rows. Each list key is built from the task key, the attribute
 * uid and the value key.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.task.TaskAttributeCodeType;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class TaskAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<TaskKey, TaskListKey> {

  @Override
  public TaskAttributeCodeType getAttributeCodeType() {
    // The attribute definitions come from the shared TaskAttributeCodeType registered in CODES.
    return CODES.getCodeType(TaskAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<TaskKey>> getOwnerEntity() {
    return BsiTask.class;
  }

  @Override
  public Class<BsiTaskList> getMultiValueEntity() {
    return BsiTaskList.class;
  }

  /**
   * The base adapter calls this whenever a multi-value row must be addressed; the key combines the
   * owning task, the attribute and the chosen value.
   */
  @Override
  protected TaskListKey createMultiValueKey(TaskKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return TaskListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
