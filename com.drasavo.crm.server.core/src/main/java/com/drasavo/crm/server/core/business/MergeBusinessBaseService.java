/*
 * Merges one business into another on the server. load only prefills the old and new business
 * keys. store runs a super-user job that snapshots the old business, deletes its token rows and
 * some of its role rows, hands the merge of the old key into the new one to IMergeBaseService and
 * records the old-to-new key mapping. Once the job has finished without error, the new business is
 * loaded and a timemachine merge entry compares it with the old snapshot.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.BsiGlobalKeyMerge;
import com.drasavo.crm.server.core.common.merge.IMergeBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.IBusinessProcessService;
import com.drasavo.crm.shared.core.business.MergeBusinessFormData;
import com.drasavo.crm.shared.core.business.MergeBusinessFormParam;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.ObjectHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeBusinessBaseService extends AbstractService implements IMergeBusinessBaseService {

  @Override
  public void load(MergeBusinessFormParam input, AbstractFormData formData0) throws ProcessingException {
    MergeBusinessFormData formData = (MergeBusinessFormData) formData0;

    formData.getOldBusiness().setValue(input.getOldBusinessKey());
    if (CompareUtility.notEquals(input.getOldBusinessKey(), input.getNewBusinessKey())) {
      formData.getNewBusiness().setValue(input.getNewBusinessKey());
    }
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    final MergeBusinessFormData formData = (MergeBusinessFormData) formData0;

    // The anonymous job can only capture final locals, so the old business form data loaded inside
    // the job is passed out through this holder and read after the job for the timemachine entry.
    final ObjectHolder oldBusinessFormDataHolder = new ObjectHolder();

    ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Merge businesses", new ISuperUserJobFactory.JobRunnableWithProgress() {

      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        // The old business is loaded before any row is deleted, so the snapshot shows its state
        // before the merge; it is loaded with setAcquireLock(false).
        BusinessFormParam oldBusinessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
        oldBusinessFormParam.setBusinessKey(formData.getOldBusiness().getValue());
        oldBusinessFormParam.setAcquireLock(false);
        AbstractFormData oldBusinessFormData = SERVICES.getService(IBusinessProcessService.class).load(oldBusinessFormParam);
        oldBusinessFormDataHolder.setValue(oldBusinessFormData);

        BusinessKey businessKey = formData.getOldBusiness().getValue();

        // BusinessToken
        BsiBusinessToken_aliased businessToken = new BsiBusinessToken_aliased("bt");
        CoreBinds binds = new CoreBinds();
        // Removes every token row whose item key is the old business key.
        binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(businessToken.TABLE).where(QL.eq(businessToken.itemKey, binds.setBusinessKey(businessKey))))).executeUpdate();

        // BusinessPerson
        BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bp");
        // The same binds object is reused, so it is cleared before each query to keep the previous
        // query's parameters out of the next one.
        binds.clear();
        // Only person rows in the sales manager, project manager and customer roles are deleted;
        // rows of other roles stay for the merge step.
        binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(businessPerson.TABLE).where(QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey)), QL.in(businessPerson.roleUid, binds.setList(new Uid[]{BusinessRoleCodeType.SalesManagerCode.UID, BusinessRoleCodeType.ProjectManagerCode.UID, BusinessRoleCodeType.CustomerCode.UID})))))
            .executeUpdate();

        // BusinessCompany
        BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("bc");
        binds.clear();
        // Company links of the old business are deleted only for the customer role.
        binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(businessCompany.TABLE).where(QL.eq(businessCompany.businessKey, binds.setBusinessKey(businessKey)), QL.eq(businessCompany.roleUid, binds.setUid(BusinessRoleCodeType.CustomerCode.UID)))))
            .executeUpdate();

        // Runs after the deletes, so the removed role and token rows no longer exist when the old
        // key is merged into the new one.
        SERVICES.getService(IMergeBaseService.class).merge(formData.getOldBusiness().getValue(), formData.getNewBusiness().getValue());

        // Stores which key replaced the old one, together with the current user and the database
        // timestamp.
        BsiGlobalKeyMerge km = ServerDomainRegistry.newJPAEntity(BsiGlobalKeyMerge.class);
        km.setItemKey(formData.getOldBusiness().getValue());
        km.setNewItemKey(formData.getNewBusiness().getValue());
        km.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
        km.setEvtChange(JPA.databaseTimestamp());
        JPA.persistOrOverwrite(km);

        return Status.OK_STATUS;
      }
    });
    // runNow executes the job at once and throwOnError rethrows a failure the job recorded, so the
    // timemachine steps below are reached only after a successful merge.
    migJob.runNow(null);
    migJob.throwOnError();

    // record the merge in the timemachine
    BusinessFormParam newBusinessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    newBusinessFormParam.setBusinessKey(formData.getNewBusiness().getValue());
    newBusinessFormParam.setAcquireLock(false);
    // Loaded after the merge, so the entry pairs the old business's pre-merge data with the new
    // business's post-merge data.
    AbstractFormData newBusinessFormData = SERVICES.getService(IBusinessProcessService.class).load(newBusinessFormParam);
    SERVICES.getService(ITimemachineBaseService.class).createMergeEntry((AbstractFormData) oldBusinessFormDataHolder.getValue(), newBusinessFormData, formData.getNewBusiness().getValue());

  }
}
