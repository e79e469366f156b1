/*
 * Merges one project activity into another inside a super-user job. load puts the old activity key
 * and its business key into the form data. store adds the old activity's planned hours and costs
 * to the new one and repoints resources and tickets from the old key to the new key. It then
 * deletes the old activity's list entries and the old activity itself, and records the old-to-new
 * key mapping with the user and a database timestamp.
 */
package com.drasavo.crm.server.core.employee.activity;

import static org.eclipse.scout.ql.QL.eq;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.BsiGlobalKeyMerge;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.employee.activity.MergeProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.MergeProjectActivityFormParam;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class MergeProjectActivityBaseService extends AbstractService implements IMergeProjectActivityBaseService {

  @Override
  public void load(MergeProjectActivityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    MergeProjectActivityFormData formData = (MergeProjectActivityFormData) abstractFormData;
    formData.getOldProjectActivity().setValue(param.getOldProjectActivityKey());
    BsiProjectActivity projectActivity = JPA.get(BsiProjectActivity.class, param.getOldProjectActivityKey());
    formData.setBusinessKey(projectActivity.getBusinessKey());
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    final MergeProjectActivityFormData formData = (MergeProjectActivityFormData) abstractFormData;

    // All updates run inside a super-user job, created by the domain registry's factory.
    ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Merge project activities", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        BsiProjectActivity aNew = JPA.get(BsiProjectActivity.class, formData.getNewProjectActivity().getValue());
        BsiProjectActivity aOld = JPA.get(BsiProjectActivity.class, formData.getOldProjectActivity().getValue());
        // Hours and costs are summed with null read as zero. Example: new 10 hours and old null
        // gives 10. If either activity is missing, no sum is made, but the statements below still
        // run.
        if (aNew != null && aOld != null) {
          aNew.setPlaHours(DECIMAL.add(NumberUtility.nvl((aNew.getPlaHours()), DECIMAL.ZERO), NumberUtility.nvl(aOld.getPlaHours(), DECIMAL.ZERO)));
          aNew.setPlaCosts(DECIMAL.add(NumberUtility.nvl((aNew.getPlaCosts()), DECIMAL.ZERO), NumberUtility.nvl(aOld.getPlaCosts(), DECIMAL.ZERO)));
        }
        CoreBinds binds = new CoreBinds();
        // Resources and tickets that point at the old activity are moved to the new one before the
        // old activity is deleted.
        binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiResource").set("activityKey", binds.setProjectActivityKey(formData.getNewProjectActivity()))
            .where(eq("activityKey", binds.setProjectActivityKey(formData.getOldProjectActivity()))))).executeUpdate();
        binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiTicket").set("activityKey", binds.setProjectActivityKey(formData.getNewProjectActivity()))
            .where(eq("activityKey", binds.setProjectActivityKey(formData.getOldProjectActivity()))))).executeUpdate();
        // List entries whose item is the old activity are removed.
        binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiProjectActivityList")
            .where(eq("itemKey", binds.setProjectActivityKey(formData.getOldProjectActivity()))))).executeUpdate();
        if (aOld != null) {
          JPA.delete(aOld);
        }
        // Records the old key, the new key, the current user and the database time as a key merge
        // entry.
        BsiGlobalKeyMerge km = ServerDomainRegistry.newJPAEntity(BsiGlobalKeyMerge.class);
        km.setItemKey(formData.getOldProjectActivity().getValue());
        km.setNewItemKey(formData.getNewProjectActivity().getValue());
        km.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
        km.setEvtChange(JPA.databaseTimestamp());
        JPA.persist(km);

        return Status.OK_STATUS;
      }
    });
    // runNow executes the job in the calling thread, and throwOnError passes any failure back to
    // the caller.
    migJob.runNow(null);
    migJob.throwOnError();
  }
}
