/*
 * Deletes one communication and all its dependent rows as one semaphore step, and counts each
 * removal in the inherited execution counter. A communication that belongs to a case frame is not
 * deleted here unless force is set. Instead, for single-key runs, removal is handed to the case
 * frame runnable and its count is added to this one. Otherwise helper services and SQL deletes
 * clear the review status, reactions, documents, attributes, time machine entries, notifications,
 * an unshared series pattern, persons and status, and then the communication row itself. Each
 * delete enables row-level constraints only when force is false.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern_aliased;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.RemoveCaseFrameSemaphoreRunnable;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class RemoveCommunicationSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CommunicationKey> {

  private final IReviewStatusSupportService m_reviewStatusSupportService = SERVICES.getService(IReviewStatusSupportService.class);
  private final IAttributeBaseService m_attributeBaseService = SERVICES.getService(IAttributeBaseService.class);
  private final IDocumentBaseService m_documentBaseService = SERVICES.getService(IDocumentBaseService.class);
  private final INotificationBaseService m_notificationBaseService = SERVICES.getService(INotificationBaseService.class);
  private final ITimemachineBaseService m_timemachineBaseService = SERVICES.getService(ITimemachineBaseService.class);

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, CommunicationKey key) throws ProcessingException {
    if (key == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();

    // With force the entity is never loaded, so the case frame branch is skipped and the
    // communication is deleted directly even if it has a case frame.
    final BsiCommunication communication = (force) ? null : JPA.get(BsiCommunication.class, key);
    if ((communication != null) && (communication.getCaseFrameKey() != null)) {
      // communications belonging to a case frame are removed together with their case frame
      if (singleKey) {
        // Only single-key runs delegate; for other runs the method returns without deleting
        // anything or raising the counter.
        RemoveCaseFrameSemaphoreRunnable r = new RemoveCaseFrameSemaphoreRunnable();
        SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, new CaseFrameKey[]{communication.getCaseFrameKey()});
        // Adds the nested runnable's count one step at a time, so if the case frame removal
        // counted 3, this runnable's counter rises by 3.
        for (int k = 0; k < r.getExecutionCounter(); k++) {
          incrementExecutionCounter();
        }
      }

      return;
    }

    m_reviewStatusSupportService.removeExecuted(force, key);

    // delete communication reactions
    binds.clear();
    // One shared binds object serves every query, so it is cleared before each one to hold just
    // that query's parameters.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCommunicationReaction").where(//$NON-NLS-1$
        QL.eq("communicationKey", binds.setCommunicationKey(key)) //$NON-NLS-1$
    ))).enableRowLevelConstraints(!force).executeUpdate();
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCommunicationReactionList").where(//$NON-NLS-1$
        QL.eq("communicationKey", binds.setCommunicationKey(key)) //$NON-NLS-1$
    ))).enableRowLevelConstraints(!force).executeUpdate();

    // The first argument passed here is true no matter what force is.
    m_documentBaseService.removeJoinedDocuments(true, key);
    m_attributeBaseService.remove(key);
    m_timemachineBaseService.remove(key);
    m_notificationBaseService.removeNotifications(key);

    // delete the series pattern of this communication unless another communication still uses it
    final BsiSeriesPattern_aliased series = new BsiSeriesPattern_aliased("s"); //$NON-NLS-1$
    final BsiCommunication_aliased communication_person = new BsiCommunication_aliased("v"); //$NON-NLS-1$
    binds.clear();
    // This must run before the communication row is deleted, because the subquery reads the
    // pattern key from that row. The null-key check leaves the placeholder key untouched. The
    // not-exists clause keeps a pattern that any other communication still references. For
    // example, if two communications share pattern P, removing one leaves P in place.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(series.TABLE).where(//
        QL.ne(series.key, QL.NULL_KEY), //
        QL.eq(series.key, //
            QL.select(communication_person.seriesPatternKey).from(communication_person.TABLE).where(//
                QL.eq(communication_person.key, binds.setCommunicationKey(key)) //
            )//
        ), //
        QL.notExistsInTable(communication_person.TABLE).where(//
            QL.eq(series.key, communication_person.seriesPatternKey), //
            QL.ne(communication_person.key, binds.setCommunicationKey(key)) //
        )//
    )) //
    ).enableRowLevelConstraints(!force).executeUpdate();

    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCommunicationPerson").where(//$NON-NLS-1$
        QL.eq("communicationKey", binds.setCommunicationKey(key)) //$NON-NLS-1$
    ))).enableRowLevelConstraints(!force).executeUpdate();

    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCommunicationStatus").where(//$NON-NLS-1$
        QL.eq("communicationKey", binds.setCommunicationKey(key)) //$NON-NLS-1$
    ))).enableRowLevelConstraints(!force).executeUpdate();

    binds.clear();
    // The main row goes last, after every delete that depends on it or reads from it.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCommunication").where(//$NON-NLS-1$
        QL.eq("key", binds.setCommunicationKey(key)) //$NON-NLS-1$
    ))).enableRowLevelConstraints(!force).executeUpdate();

    // Reached only after a full deletion, so each removed communication adds exactly one to the
    // counter.
    incrementExecutionCounter();
  }
}
