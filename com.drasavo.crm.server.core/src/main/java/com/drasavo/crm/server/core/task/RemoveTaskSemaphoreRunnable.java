/*
 * Deletes one task by key inside a counting semaphore and then clears the data that hangs off it.
 * runWithinSemaphore first deletes the BsiTask row, applying row-level constraints unless force is
 * set. Only when a row was really deleted does it remove review status, time machine entries,
 * joined documents, notifications and attributes, and then bump the execution counter. The counter
 * therefore counts tasks actually removed, and TaskBaseService.remove returns it.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.task.TaskKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class RemoveTaskSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<TaskKey> {

  /**
   * The services are looked up once when the runnable is built, so every key handled by one
   * instance shares them.
   */
  private final IReviewStatusSupportService m_reviewStatusSupportService = SERVICES.getService(IReviewStatusSupportService.class); /* reviewstatus */
  private final ITimemachineBaseService m_timemachineBaseService = SERVICES.getService(ITimemachineBaseService.class); /* timemachine */
  private final INotificationBaseService m_notificationBaseService = SERVICES.getService(INotificationBaseService.class); /* notification */
  private final IAttributeBaseService m_attributeBaseService = SERVICES.getService(IAttributeBaseService.class);
  private final IDocumentBaseService m_documentBaseService = SERVICES.getService(IDocumentBaseService.class); /* document box */

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, TaskKey key) throws ProcessingException {
    // A null key is skipped without touching the counter.
    if (key == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    // Passing !force means a forced removal deletes the row even when row-level constraints would
    // hide it from the current user.
    int numRemoved = binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiTask")
        .where(
            QL.eq("key", binds.setTaskKey(key))
        ))).enableRowLevelConstraints(!force)
        .executeUpdate();

    // Zero rows means the task is missing or filtered out by constraints. Cleanup and counting are
    // skipped, so with three keys where one is already gone the counter ends at 2.
    if (numRemoved == 0) {
      return;
    }

    /* reviewstatus */
    m_reviewStatusSupportService.removeExecuted(true, key);
    /* timemachine */
    m_timemachineBaseService.remove(key);
    /* document box */
    m_documentBaseService.removeJoinedDocuments(true, key);
    /* notification */
    m_notificationBaseService.removeNotifications(key);

    m_attributeBaseService.remove(key);

    // TaskBaseService.remove reads this counter back through getExecutionCounter as its return
    // value.
    incrementExecutionCounter();
  }

}
