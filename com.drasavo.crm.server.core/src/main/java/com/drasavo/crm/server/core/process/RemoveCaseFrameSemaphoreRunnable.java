/*
 * Deletes one case frame per call, within a semaphore, together with its item entities and links.
 * Unless forced, it first refuses frames that still contain cases: a single-key call raises a
 * veto, while a multi-key call silently skips the frame. It then lets each item's domain adapter
 * delete the item entity, removes the frame's item rows and the frame row, and detaches email
 * messages from the frame. The counter is incremented only when a frame reaches the end.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.processframe.IProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;

public class RemoveCaseFrameSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CaseFrameKey> {

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, CaseFrameKey key) throws ProcessingException {
    if (key == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();

    // Forced removal skips the case check; a non-forced call also applies row-level constraints to
    // every query below.
    if (!force) {
      long caseCount = binds.applyQueryParameters(
          JPA.createSQL92Query(Long.class,
              QL.select(QL.count("1")).from("BsiCaseFrameItem").where(
                  QL.eq("caseFrameKey", binds.setCaseFrameKey(key)),
                  QL.eq("itemKey.typeId", binds.setDomainKeyDescriptor(CaseKey.DESCRIPTOR)))))
          .uniqueResult();
      if (caseCount > 0) {
        if (singleKey) {
          throw new VetoException(TEXTS.get("CannotDeleteCaseFrameBecauseOfCases"));
        }
        return;
      }
    }
    // The shared binds object is cleared before each query so that parameters from the previous
    // statement are not carried over.
    binds.clear();
    List<IDomainKey> caseFrameItemKeys = binds.applyQueryParameters(
        JPA.createSQL92Query(IDomainKey.class,
            QL.select("itemKey").from("BsiCaseFrameItem").where(
                QL.eq("caseFrameKey", binds.setCaseFrameKey(key)))))
        .enableRowLevelConstraints(!force)
        .list();
    // Item entities are deleted through their adapters before the item rows go, because the keys
    // are read from those rows; an item can have several adapters, and only those that allow
    // deletion act.
    for (IDomainKey caseFrameItemKey : caseFrameItemKeys) {
      for (IProcessFrameServerDomainAdapter<IDomainKey> adapter : DomainRegistry.getKeyAdapters(IProcessFrameServerDomainAdapter.class,
          caseFrameItemKey.getDescriptor())) {
        if (adapter != null && adapter.isEntityDeleteAllowed()) {
          adapter.deleteEntity(caseFrameItemKey);
        }
      }
    }

    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCaseFrameItem").where(
                QL.eq("caseFrameKey", binds.setCaseFrameKey(key)))))
        .enableRowLevelConstraints(!force)
        .executeUpdate();

    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiCaseFrame").where(
                QL.eq("key", binds.setCaseFrameKey(key)))))
        .enableRowLevelConstraints(!force)
        .executeUpdate();

    binds.clear();

    // Emails keep existing, but their frame reference is reset to the literal 0 rather than the
    // row being removed.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.update("BsiEmailMessage")
                .set("caseFrameKey", "0")
                .where(
                    QL.eq("caseFrameKey", binds.setCaseFrameKey(key)))))
        .enableRowLevelConstraints(!force)
        .executeUpdate();

    incrementExecutionCounter();
  }

}
