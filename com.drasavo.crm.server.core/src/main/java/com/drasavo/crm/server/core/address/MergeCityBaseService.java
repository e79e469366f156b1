/*
 * Implements the city merge used by the process service: load copies the old and new city keys
 * from the parameter into MergeCityFormData, and store merges the old city into the new one. The
 * merge runs synchronously in a super-user job that locks both cities by semaphore and hands the
 * data move to IMergeBaseService. The job then records the old-to-new mapping as a
 * BsiGlobalKeyMerge row. Failures inside the job reach the caller through throwOnError.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.BsiGlobalKeyMerge;
import com.drasavo.crm.server.core.common.merge.IMergeBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.MergeCityFormData;
import com.drasavo.crm.shared.core.address.MergeCityFormParam;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeCityBaseService extends AbstractService implements IMergeCityBaseService {

  @Override
  public void load(MergeCityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    MergeCityFormData formData = (MergeCityFormData) abstractFormData;
    if (param.getCityKey() != null) {
      formData.getOldCity().setValue(param.getCityKey());
    }

    // The new city is prefilled only when it differs from the old one, and
    // CompareUtility.notEquals copes with a null old key. Example: old 5 and new 5 leave the new
    // field empty, while old 5 and new 8 fill it with 8.
    if (param.getNewCityKey() != null && CompareUtility.notEquals(param.getNewCityKey(), param.getCityKey())) {
      formData.getNewCity().setValue(param.getNewCityKey());
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    // Declared final so the anonymous job runnable can read it.
    final MergeCityFormData formData = (MergeCityFormData) abstractFormData;

    ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Merge city", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
        // Both tokens start as null so the finally block releases only the locks actually taken;
        // if acquiring the new city fails, the old city's lock is still released.
        SemaphoreToken semaphore1 = null;
        SemaphoreToken semaphore2 = null;

        try {
          semaphore1 = semaphoreService.acquire(formData.getOldCity().getValue());
          semaphore2 = semaphoreService.acquire(formData.getNewCity().getValue());

          // The merge runs only while both cities are locked, and the key-merge record is written
          // afterward inside the same locks.
          SERVICES.getService(IMergeBaseService.class).merge(formData.getOldCity().getValue(), formData.getNewCity().getValue());

          BsiGlobalKeyMerge km = ServerDomainRegistry.newJPAEntity(BsiGlobalKeyMerge.class);
          km.setItemKey(formData.getOldCity().getValue());
          km.setNewItemKey(formData.getNewCity().getValue());
          // The change user comes from the session that is current while the job runs.
          km.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
          km.setEvtChange(JPA.databaseTimestamp());
          JPA.persistOrOverwrite(km);
        }
        finally {
          if (semaphore1 != null) {
            semaphoreService.release(semaphore1);
          }
          if (semaphore2 != null) {
            semaphoreService.release(semaphore2);
          }
        }
        return Status.OK_STATUS;
      }
    });
    // runNow executes the job synchronously, and throwOnError then rethrows any failure, so store
    // returns normally only after the merge and its record succeeded.
    migJob.runNow(null);
    migJob.throwOnError();

  }

}
