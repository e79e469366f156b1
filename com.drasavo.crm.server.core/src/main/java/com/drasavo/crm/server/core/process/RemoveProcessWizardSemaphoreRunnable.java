/*
 * Deletes a single case and everything hanging off it, run per key within a semaphore by the
 * wizard base service. Dependent rows go first: communications tied to the case's steps, then step
 * templates, outputs, dynamic bindings, steps and step items, review-status records, job-run
 * links, attribute values and case-frame item beans, and finally the case row itself. Emails only
 * lose their case reference. Each call that reaches the end bumps the execution counter the caller
 * returns.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class RemoveProcessWizardSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CaseKey> {

  /**
   * Collaborator services are looked up once per runnable instance and reused for every key it
   * processes.
   */
  private final IReviewStatusSupportService m_reviewStatusSupportService = SERVICES.getService(IReviewStatusSupportService.class);
  private final ICommunicationBaseService m_communicationProcessService = SERVICES.getService(ICommunicationBaseService.class);
  private final IAttributeBaseService m_attributeBaseService = SERVICES.getService(IAttributeBaseService.class);
  private final ICaseFrameSupportService m_caseFrameSupportService = SERVICES.getService(ICaseFrameSupportService.class);

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, CaseKey key) throws ProcessingException {
    if (key == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();

    // Finds communications linked to any step of this case and not attached to a case frame;
    // row-level constraints are off so that none are missed, whatever the force flag.
    CommunicationKey[] communicationKeys = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class, QL.select("key").from("BsiCommunication").where(
        QL.in("caseStepKey",
            QL.select("key").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(key)))),
        QL.eq("caseFrameKey", QL.NULL_KEY))))
        .enableRowLevelConstraints(false)
        .arrayResult();

    // We want all related communication messages to be deleted too
    m_communicationProcessService.remove(true, communicationKeys);

    binds.clear();
    // Any communication still pointing at this case's steps is unlinked rather than deleted, so
    // that the step rows can be removed below.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.update("BsiCommunication")
                .set("caseStepKey", QL.NULL_KEY)
                .where(
                    QL.in("caseStepKey",
                        QL.select("key").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(key))))
                    )))
        .executeUpdate();

    binds.clear();
    // Step-dependent tables are cleared before BsiCaseStep itself, because their subqueries select
    // step keys from that table and would match nothing afterwards.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiTemplateRtCaseStep").where(
                QL.in("key",
                    QL.select("key").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(key))))
                    ))).enableRowLevelConstraints(!force)
        .executeUpdate();

    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCaseStepOutput").where(
                QL.in("caseStepKey",
                    QL.select("key").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(key))))
                    ))).enableRowLevelConstraints(!force)
        .executeUpdate();

    binds.clear();
    // Removes bindings where a step of this case is either the target or the source.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiStepBindingDynamic").where(
                QL.or(
                    QL.in("caseStepKey", QL.select("key").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(key)))),
                    QL.in("srcCaseStepKey", QL.select("key").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(key)))))))).enableRowLevelConstraints(!force)
        .executeUpdate();

    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCaseStep").where(
                QL.eq("caseKey", binds.setCaseKey(key))))).enableRowLevelConstraints(!force)
        .executeUpdate();

    // Delete the steps of an process wizard directly
    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCaseStepItem").where(
                QL.eq("caseKey", binds.setCaseKey(key))))).enableRowLevelConstraints(!force)
        .executeUpdate();

    // Review-status, attribute and case-frame cleanup go through their services; this call passes
    // true as its first argument whatever this runnable's force flag is.
    m_reviewStatusSupportService.removeExecuted(true, key);

    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiTwitterJobRunCase").where(QL.eq("caseKey", binds.setCaseKey(key)))))
        .enableRowLevelConstraints(!force)
        .executeUpdate();

    binds.clear();
    // Emails survive the removal, with their case reference set to the null key.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.update("BsiEmailMessage")
                .set("caseKey", QL.NULL_KEY)
                .where(
                    QL.eq("caseKey", binds.setCaseKey(key)))))
        .enableRowLevelConstraints(!force)
        .executeUpdate();

    m_attributeBaseService.remove(key);
    m_caseFrameSupportService.removeCaseFrameItemBeanForCase(new CaseKey[]{key});

    binds.clear();
    // The case row goes last, after every table that references it has been cleaned.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCase").where(
                QL.eq("key", binds.setCaseKey(key)))))
        .enableRowLevelConstraints(!force)
        .executeUpdate();

    incrementExecutionCounter();
  }
}
