/*
 * Keeps exclusive locks on domain items as rows of the BsiSemaphore entity, keyed by item key,
 * each storing the owning user and a creation time. Acquisition runs in runInnerTransaction, a
 * separate server job, so the lock row is written and flushed apart from the caller's work. It
 * returns a SemaphoreToken carrying the key, the user and that time. Plain acquire vetoes when a
 * row exists unless the caller passes back the matching token, while forceAcquire takes over
 * existing rows. Release deletes rows by key in another server job, and runWithinSemaphore
 * combines these steps around a per-key callback, releasing in finally blocks.
 */
package com.drasavo.crm.server.core.common.semaphore;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.utility.BsiSemaphore;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.DomainRootKeyComparator;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.RunnableWithException;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.ProcessingStatus;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.Holder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;

@Priority(10)
public class SemaphoreBaseService extends AbstractService implements ISemaphoreBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SemaphoreBaseService.class);

  @Override
  public SemaphoreToken acquire(IDomainRootKey itemKey) throws ProcessingException {
    // Passing no token means any existing row, even one held by the current user, leads to a veto.
    return acquire(itemKey, null);
  }

  @Override
  public SemaphoreToken acquire(final IDomainRootKey itemKey, final SemaphoreToken semaphore) throws ProcessingException {
    // A null key is rejected with the generic lock-failed message, using "?" for both the date and
    // the holder.
    if (itemKey == null) {
      VetoException e = new VetoException(new ProcessingStatus(TEXTS.get("SemaphoreLockFailedTitle"), TEXTS.get("SemaphoreLockFailedSinceXByY", "?", "?"), ProcessingStatus.ERROR));
      LOG.error("itemKey is null", e);
      throw e;
    }
    // check semaphore
    SemaphoreToken[] semaphores = runInnerTransaction(new RunnableWithException<SemaphoreToken[]>() {
      @Override
      public SemaphoreToken[] run() throws Throwable {
        try {
          // Looks up the lock row for this item key; null means the key is free and a new row is
          // written below.
          BsiSemaphore crmSemaphore = JPA.get(BsiSemaphore.class, itemKey);
          // A row counts as the caller's own only when a token was given and both its user key and
          // registration date equal the row's user key and evtCreate. For example, a token of user
          // U dated 10:00:00 matches a row of U dated 10:00:00, but a row of U dated 10:00:05
          // gives a veto.
          if (crmSemaphore != null) {
            // if the same, return lock-only
            if (semaphore == null || !CompareUtility.equals(crmSemaphore.getUserKey(), semaphore.getUserKey()) ||
                !CompareUtility.equals(semaphore.getRegistrationDate(), crmSemaphore.getEvtCreate())) {
              // semaphore with different data present, so this is a foreign semaphore
              String date = DateUtility.formatDateTime(crmSemaphore.getEvtCreate());
              // The holder's display name falls back to "?" when empty, and together with the
              // formatted creation date it fills the veto message.
              String displayName = StringUtility.nvl(crmSemaphore.getBsiPerson().getDisplayName(), "?");

              throw new VetoException(new ProcessingStatus(TEXTS.get("SemaphoreLockFailedTitle"), TEXTS.get("SemaphoreLockFailedSinceXByY", date, displayName), ProcessingStatus.ERROR));
            }
            // Re-entry returns the caller's own token unchanged, and no new row is written.
            return new SemaphoreToken[]{semaphore};
          }
        }
        catch (VetoException e) {
          // The veto is rethrown here so the catch below does not absorb it and go on to create a
          // lock.
          throw e;
        }
        catch (Throwable t) {
          // lookup failures fall through to creating a new lock
        }
        // make a lock associated to transaction
        Date semaphoreDate = DateUtility.truncDateToSecond(new Date());
        BsiSemaphore crmSemaphore = ServerDomainRegistry.newJPAEntity(BsiSemaphore.class);
        crmSemaphore.setItemKey(itemKey);
        crmSemaphore.setUserKey(AbstractCoreServerSession.get().getUserKey());
        // The time stored here was truncated to whole seconds, and the same value goes into the
        // token, so a later acquire with this token compares equal values.
        crmSemaphore.setEvtCreate(semaphoreDate);

        // Flushing inside the inner job makes the insert run there, so a failing insert is raised
        // within runInnerTransaction, which turns it into the generic lock-failed veto.
        JPA.persist(crmSemaphore);
        JPA.flush();

        return new SemaphoreToken[]{new SemaphoreToken(itemKey, AbstractCoreServerSession.get().getUserKey(), semaphoreDate)};
      }
    });
    // Both return paths of the inner code yield one-element arrays, which are unwrapped here.
    return extractSingleSemaphore(semaphores);
  }

  @Override
  public SemaphoreToken forceAcquire(IDomainRootKey itemKey) throws ProcessingException {
    // Same null rejection as acquire. A non-null key is wrapped for the bulk variant, whose result
    // must then hold exactly one token.
    if (itemKey == null) {
      VetoException e = new VetoException(new ProcessingStatus(TEXTS.get("SemaphoreLockFailedTitle"), TEXTS.get("SemaphoreLockFailedSinceXByY", "?", "?"), ProcessingStatus.ERROR));
      LOG.error("itemKey is null", e);
      throw e;
    }
    return extractSingleSemaphore(forceAcquire(new IDomainRootKey[]{itemKey}));
  }

  @Override
  public SemaphoreToken[] forceAcquire(final IDomainRootKey... itemKeys) throws ProcessingException {
    if (itemKeys == null) {
      VetoException e = new VetoException(new ProcessingStatus(TEXTS.get("SemaphoreLockFailedTitle"), TEXTS.get("SemaphoreLockFailedSinceXByY", "?", "?"), ProcessingStatus.ERROR));
      LOG.error("itemKeys is null", e);
      throw e;
    }

    // Sorts the caller's array in place by DomainRootKeyComparator, so rows are written in that
    // order. A caller that iterates the same array afterwards, as runWithinSemaphore does, sees
    // the sorted order.
    Arrays.sort(itemKeys, new DomainRootKeyComparator());
    return runInnerTransaction(new RunnableWithException<SemaphoreToken[]>() {
      @Override
      public SemaphoreToken[] run() throws Throwable {
        List<SemaphoreToken> semaphores = new ArrayList<SemaphoreToken>();

        // One date, truncated to seconds, is shared by every row and token written in this call.
        Date semaphoreDate = DateUtility.truncDateToSecond(new Date());
        for (IDomainRootKey itemKey : itemKeys) {
          // Null entries are skipped, so the result can be shorter than the input.
          if (itemKey != null) {
            BsiSemaphore crmSemaphore = JPA.get(BsiSemaphore.class, itemKey);
            // Only a missing row is created. An existing row, whoever holds it, is reassigned
            // below to the current user and date.
            if (crmSemaphore == null) {
              // make a lock associated to transaction
              crmSemaphore = ServerDomainRegistry.newJPAEntity(BsiSemaphore.class);
              crmSemaphore.setItemKey(itemKey);
              JPA.persist(crmSemaphore);
            }
            crmSemaphore.setUserKey(AbstractCoreServerSession.get().getUserKey());
            crmSemaphore.setEvtCreate(semaphoreDate);
            JPA.flush();
            semaphores.add(new SemaphoreToken(itemKey, AbstractCoreServerSession.get().getUserKey(), semaphoreDate));
          }
        }
        return semaphores.toArray(new SemaphoreToken[semaphores.size()]);
      }
    });
  }

  @Override
  public void release(SemaphoreToken... semaphores) throws ProcessingException {
    // A null array or null entries are ignored. Only the token's item key is used, so the row is
    // deleted whoever holds it now.
    if (semaphores == null) {
      return;
    }
    for (SemaphoreToken semaphore : semaphores) {
      if (semaphore != null) {
        // Each token goes through the key-based release separately, so each runs its own server
        // job.
        release(semaphore.getItemKey());
      }
    }
  }

  @Override
  public void release(final IDomainRootKey... itemKeys) throws ProcessingException {
    // There is nothing to delete for a null or empty array, so no job is started.
    if (itemKeys == null || itemKeys.length == 0) {
      return;
    }

    // Deletion runs in a separate server job bound to the current session and the calling subject,
    // like acquisition.
    ServerJob nestedTransaction = new ServerJob("Semaphore: release lock", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        //release lock
        CoreBinds binds = new CoreBinds();
        for (IDomainRootKey itemKey : itemKeys) {
          if (itemKey != null) {
            // Binds are cleared per key, so each delete statement carries only the bind for its
            // own key.
            binds.clear();
            binds
                .applyQueryParameters(JPA.createSQL92Query(
                    QL.deleteFrom("BsiSemaphore")
                        .where(
                            QL.eq("itemKey", binds.setDomainKey(itemKey)))
                        .toString()))
                .executeUpdate();
          }
        }
        return Status.OK_STATUS;
      }
    };
    // runNow runs the job in the calling thread and returns its status; a non-OK status becomes a
    // veto carrying the status message.
    IStatus status = nestedTransaction.runNow(null);
    if (status.isOK()) {
      return;
    }
    else {
      throw new VetoException(status.getMessage());
    }
  }

  @Override
  public void removeExternalUserLocks(int sessionTimeoutMinute) throws ProcessingException {
    // Runs as one bulk delete in the caller's own transaction, unlike acquire and release. The
    // cutoff moves back by the timeout converted from minutes to days; for example, 30 gives -30 /
    // 60.0 / 24.0 ≈ -0.0208 days. Only locks older than that are deleted whose user key matches a
    // BsiUser row but no active BsiEmployee row.
    CoreBinds binds = new CoreBinds();
    binds
        .applyQueryParameters(JPA.createSQL92Query(
            QL.deleteFrom("BsiSemaphore")
                .where(
                    QL.lt("evtCreate", binds.setDate(DateUtility.addDays(new Date(), (-sessionTimeoutMinute / 60.0 / 24.0)))),
                    QL.existsInTable("BsiUser").where(
                        QL.eq("userKey", "key")),
                    QL.notExistsInTable("BsiEmployee").where(
                        QL.eq("userKey", "key"), QL.eq("active", QL.TRUE)))))
        .executeUpdate();
  }

  /**
   * Runs internalCode inside a separate server job under the current session and subject. It
   * passes the result and any exception back through the two holders, since the job's
   * runTransaction can only return a status.
   */
  protected SemaphoreToken[] runInnerTransaction(final RunnableWithException<SemaphoreToken[]> internalCode) throws VetoException {
    final Holder<SemaphoreToken[]> semaphoreHolder = new Holder<SemaphoreToken[]>(SemaphoreToken[].class);
    final Holder<Throwable> exceptionHolder = new Holder<Throwable>(Throwable.class);

    ServerJob nestedTransaction = new ServerJob("Semaphore: aquire lock", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        try {
          semaphoreHolder.setValue(internalCode.run());
        }
        catch (Throwable t) {
          // Every throwable is captured and the job still reports OK; the caller decides below
          // what to throw.
          exceptionHolder.setValue(t);
        }
        return Status.OK_STATUS;
      }
    };
    // The job's returned status is not read, because the holders carry the outcome.
    nestedTransaction.runNow(null);

    if (exceptionHolder.getValue() == null) {
      return semaphoreHolder.getValue();
    }
    else {
      // A VetoException is passed on as it is, keeping messages such as the lock holder and date.
      // Any other failure is logged and replaced by the generic lock-failed veto.
      if (exceptionHolder.getValue() instanceof VetoException) {
        throw (VetoException) exceptionHolder.getValue();
      }
      else {
        LOG.error("unexpected exception", exceptionHolder.getValue());
        throw new VetoException(new ProcessingStatus(TEXTS.get("SemaphoreLockFailedTitle"), TEXTS.get("SemaphoreLockFailedSinceXByY", "?", "?"), ProcessingStatus.ERROR));
      }
    }
  }

  /**
   * Extract the single semaphore from the given list.
   */
  protected SemaphoreToken extractSingleSemaphore(SemaphoreToken[] semaphores) throws ProcessingException {
    // Exactly one token is required; a null array, an empty one or several tokens end in a logged
    // generic veto.
    if (semaphores != null && semaphores.length == 1) {
      return semaphores[0];
    }
    else {
      VetoException e = new VetoException(new ProcessingStatus(TEXTS.get("SemaphoreLockFailedTitle"), TEXTS.get("SemaphoreLockFailedSinceXByY", "?", "?"), ProcessingStatus.ERROR));
      LOG.error("failed acquiring semaphores", e);
      throw e;
    }
  }

  @Override
  public <K extends IDomainRootKey> void runWithinSemaphore(final ISemaphoreRunnable<K> callback, boolean force, K... keys) throws ProcessingException {
    // With no keys the callback is never called.
    if (keys == null || keys.length == 0) {
      return;
    }

    SemaphoreToken[] semaphores = null;
    try {
      // With force, every key is taken over in one inner transaction before any callback runs, and
      // those locks are held until the outer finally after the last callback. forceAcquire also
      // sorts keys in place, so the loop below visits them in sorted order.
      if (force) {
        semaphores = forceAcquire(keys);
      }

      // singleKey counts the array length, null entries included.
      final boolean singleKey = keys.length == 1;

      // without force, each key is locked on its own; keys locked by others are skipped unless it is the only key
      for (K key : keys) {
        SemaphoreToken semaphore = null;
        try {
          try {
            if (!force) {
              // Without force, each key is locked just for its own callback and released in the
              // inner finally.
              semaphore = acquire(key);
            }
          }
          catch (VetoException ve) {
            // Example: keys A, B and C with B locked elsewhere run the callback for A and C, while
            // a single locked key A throws the veto to the caller.
            if (singleKey) {
              throw ve;
            }
            // otherwise we ignore the exception
            continue;
          }

          // Only vetoes from acquire are skipped. An exception from the callback leaves the loop,
          // and both finally blocks still release what was acquired.
          callback.runWithinSemaphore(force, singleKey, key);
        }
        finally {
          if (semaphore != null) {
            release(semaphore);
          }
        }
      }
    }
    finally {
      // Forced locks are released together whether the loop ended normally or with an exception.
      if (semaphores != null) {
        release(semaphores);
      }
    }
  }
}
