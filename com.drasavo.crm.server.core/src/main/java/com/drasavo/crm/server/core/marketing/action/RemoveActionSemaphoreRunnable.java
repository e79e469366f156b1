/*
 * Deletes one marketing action together with the rows that depend on it, running inside a counting
 * semaphore that the base class drives through runWithinSemaphore. A row-level DELETE check on the
 * action decides whether anything happens at all. Once it passes, the action is loaded for its
 * campaign key. Delegate services then clear executed objects, reactions, joined documents, the
 * series pattern and the job, while direct SQL statements clear references and child tables. The
 * action row itself goes last, and each completed removal bumps the base class's execution
 * counter.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.service.SERVICES;

public class RemoveActionSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<ActionKey> {

  /**
   * Passed in by the creator; the other three services are looked up once from the SERVICES
   * registry at construction.
   */
  private final IActionBaseService m_actionBaseService;
  private final IActionReactionBaseService m_actionReactionBaseService;
  private final IDocumentBaseService m_documentBaseService;
  private final ISeriesPatternBaseService m_seriesPatternBaseService;

  public RemoveActionSemaphoreRunnable(IActionBaseService actionBaseService) {
    m_actionBaseService = actionBaseService;
    m_actionReactionBaseService = SERVICES.getService(IActionReactionBaseService.class);
    m_documentBaseService = SERVICES.getService(IDocumentBaseService.class);
    m_seriesPatternBaseService = SERVICES.getService(ISeriesPatternBaseService.class);
  }

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, ActionKey actionKey) throws ProcessingException {
    // A null key or a failed DELETE check leaves the database untouched and the execution counter
    // unchanged.
    if (actionKey == null || !isRemoveActionAllowed(actionKey)) {
      // nothing to do when key is null or user is not allowed to delete object
    }
    else {
      // Loaded before anything is deleted, because its campaign key is needed for the follow-up
      // reset below.
      BsiAction action = JPA.get(BsiAction.class, actionKey);

      m_actionBaseService.removeExecutedObjects(actionKey);
      m_actionReactionBaseService.removeAll(actionKey);

      BsiActionReaction_aliased actionReaction = new BsiActionReaction_aliased("ar");
      BsiAction_aliased campaignAction = new BsiAction_aliased("ca");
      CoreBinds binds = new CoreBinds();
      // Reactions of any action in the same campaign that name this action as their follow-up get
      // the follow-up key set to "0" rather than being deleted, so they no longer point at the
      // removed action.
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update(actionReaction.TABLE)
              .set(
                  actionReaction.followupActionKey, "0")
              .where(
                  QL.eq(actionReaction.followupActionKey, binds.setActionKey(actionKey)),
                  QL.in(
                      actionReaction.actionKey,
                      QL.select(campaignAction.key)
                          .from(campaignAction.TABLE)
                          .where(
                              QL.eq(campaignAction.campaignKey, binds.setCampaignKey(action.getCampaignKey())))))))
          .enableRowLevelConstraints(false)
          .executeUpdate();

      // One bind container is reused for every statement, so clearing it keeps the previous
      // query's parameters out of this one. Row-level constraints are off on these statements
      // because permission was checked once, on the action itself, before any of them ran.
      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.deleteFrom("BsiActionLanguage")
              .where(
                  QL.eq("actionKey", binds.setActionKey(actionKey)))))
          .enableRowLevelConstraints(false)
          .executeUpdate();

      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.deleteFrom("BsiActionLanguageAttachment")
              .where(
                  QL.eq("actionKey", binds.setActionKey(actionKey)))))
          .enableRowLevelConstraints(false)
          .executeUpdate();

      m_documentBaseService.removeJoinedDocuments(true, actionKey);

      binds.clear();
      // History rows are found through their recipient row, so this delete must run while the
      // BsiActionRecipient rows still exist; running it after the next statement would match
      // nothing.
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.deleteFrom("BsiActionRecipientHistory AS h")
              .where(
                  QL.existsInTable("BsiActionRecipient")
                      .where(
                          QL.eq("key", "h.actionRecipientKey"),
                          QL.eq("actionKey", binds.setActionKey(actionKey))))))
          .enableRowLevelConstraints(false)
          .executeUpdate();

      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.deleteFrom("BsiActionRecipient")
              .where(
                  QL.eq("actionKey", binds.setActionKey(actionKey)))))
          .enableRowLevelConstraints(false)
          .executeUpdate();

      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.deleteFrom("BsiActionSearch")
              .where(
                  QL.eq("actionKey", binds.setActionKey(actionKey)))))
          .enableRowLevelConstraints(false)
          .executeUpdate();

      binds.clear();
      // Reads the series pattern key stored on the BsiJob row whose itemKey is this action, and
      // hands it to the series pattern service before the action's job is removed.
      SeriesPatternKey seriesPatternKey = binds.applyQueryParameters(JPA.createSQL92Query(SeriesPatternKey.class,
          QL.select("seriesPatternKey")
              .from("BsiJob")
              .where(
                  QL.eq("itemKey", binds.setActionKey(actionKey)))))
          .uniqueResult();
      m_seriesPatternBaseService.remove(true, seriesPatternKey);

      SERVICES.getService(IJobBaseService.class).removeActionJob(actionKey);

      binds.clear();
      // The action row is deleted after every table that refers to it by actionKey has been
      // cleared.
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.deleteFrom("BsiAction")
              .where(
                  QL.eq("key", binds.setActionKey(actionKey)))))
          .enableRowLevelConstraints(false)
          .executeUpdate();

      incrementExecutionCounter();
    }
  }

  /**
   * Counts rows with this key while the alias is limited to rows allowed for DELETE under
   * row-level access. For example, a count of 1 gives true, and a count of 0 gives false whether
   * the action is missing or not deletable.
   */
  protected boolean isRemoveActionAllowed(ActionKey actionKey) {
    CoreBinds binds = new CoreBinds();
    BsiAction_aliased action = new BsiAction_aliased("a");
    long result = binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
        QL.select(QL.count("1"))
            .from(action.TABLE)
            .where(
                QL.eq(action.key, binds.setActionKey(actionKey)))))
        .setRowLevelAccessTypeForTableAlias(action.ALIAS, RowLevelAccessType.DELETE)
        .uniqueResult();

    if (result == 0) {
      return false;
    }
    return true;
  }
}
