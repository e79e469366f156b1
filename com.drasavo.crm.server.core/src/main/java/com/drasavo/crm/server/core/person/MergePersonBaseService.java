/*
 * Merges one person into another as a super-user job and keeps the form layer in step. load
 * pre-fills the merge form from the parameter. store holds semaphore tokens on both persons while
 * it performs a set of steps. It snapshots the surviving person's form data, moves relations and
 * review status and trims duplicate unique advisors and portraits. Then it runs the generic merge,
 * records the old-to-new key mapping and tidies addresses, bookmarks and tokens. After the job it
 * reloads the surviving person and writes a timemachine merge entry comparing the before and after
 * form data.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor;
import com.drasavo.crm.server.core.common.BsiGlobalKeyMerge;
import com.drasavo.crm.server.core.common.bookmark.ICoreBookmarkBaseService;
import com.drasavo.crm.server.core.common.merge.IMergeBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.relation.IRelationBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.MergePersonFormData;
import com.drasavo.crm.shared.core.person.MergePersonFormParam;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.ObjectHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergePersonBaseService extends AbstractService implements IMergePersonBaseService {

  @Override
  public void load(MergePersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    MergePersonFormData formData = (MergePersonFormData) abstractFormData;

    // old person
    if (param.getPersonKey() != null) {
      formData.getOldPerson().setValue(param.getPersonKey());
    }

    // new person
    if (param.getNewPersonKey() != null && CompareUtility.notEquals(param.getNewPersonKey(), param.getPersonKey())) {
      formData.getNewPerson().setValue(param.getNewPersonKey());
    }

  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    final MergePersonFormData formData = (MergePersonFormData) abstractFormData;

    // The anonymous job runnable cannot assign a local variable, so this holder carries the
    // pre-merge form data out of the job for the timemachine entry written afterwards.
    final ObjectHolder oldPersonFormDataHolder = new ObjectHolder();
    ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Merge persons",

        new ISuperUserJobFactory.JobRunnableWithProgress() {

          @Override
          public IStatus run(IProgressMonitor monitor) throws Exception {
            ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
            // Both tokens start as null so the finally block can tell which acquisitions
            // succeeded; if the second acquire throws, only the first is released.
            SemaphoreToken semaphore1 = null;
            SemaphoreToken semaphore2 = null;
            try {
              semaphore1 = semaphoreService.acquire(formData.getOldPerson().getValue());
              semaphore2 = semaphoreService.acquire(formData.getNewPerson().getValue());

              // form data of the new person before the merge
              PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
              param.setPersonKey(formData.getNewPerson().getValue());
              param.setAcquireLock(false);
              AbstractFormData oldPersonFormData = SERVICES.getService(IPersonProcessService.class).load(param);
              oldPersonFormDataHolder.setValue(oldPersonFormData);

              // Relations first
              SERVICES.getService(IRelationBaseService.class).mergePerson(formData.getOldPerson().getValue(), formData.getNewPerson().getValue());

              // ReviewStatus
              SERVICES.getService(IReviewStatusSupportService.class).mergeLegalEntity(formData.getOldPerson().getValue(), formData.getNewPerson().getValue());

              // For each advisor code marked unique, if the surviving person already has advisors
              // of that code, the old person's advisors of that code are deleted. This keeps the
              // merge from leaving the survivor with two advisors of one unique code. If the
              // survivor has none, the old person's advisors are left in place.
              for (AdvisorCode advisorCode : CODES.getCodeType(AdvisorCodeType.class).getCodes(false)) {
                if (advisorCode.isUnique()) {
                  Collection<BsiPersonAdvisor> companyAdvisorsNew = BsiPersonAdvisor.find(formData.getNewPerson().getValue(), null, advisorCode.getId());
                  if (companyAdvisorsNew.size() > 0) {
                    Collection<BsiPersonAdvisor> companyAdvisorsOld = BsiPersonAdvisor.find(formData.getOldPerson().getValue(), null, advisorCode.getId());
                    for (BsiPersonAdvisor companyAdvisorOld : companyAdvisorsOld) {
                      JPA.delete(companyAdvisorOld);
                    }
                  }
                }
              }

              // default addresses of the old person
              CoreBinds binds = new CoreBinds();

              BsiAddress_aliased address = new BsiAddress_aliased("a");
              BsiAddress_aliased innerAddress = new BsiAddress_aliased("ax");

              // The old person's default address keys are read before the generic merge, while
              // they can still be selected by the old person key. The update further down then
              // works on these keys alone.
              List<AddressKey> oldPersonDefaultAddressKeys = binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class,
                  QL.select(address.key).from(
                      address.TABLE).where(
                          QL.eq(address.defaultAddress, binds.setBoolean(true)),
                          QL.eq(address.itemKey_key0, binds.setPersonKey(formData.getOldPerson().getValue())),
                          QL.eq(address.itemKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))))
                  .list();

              IDocumentBaseService doc = SERVICES.getService(IDocumentBaseService.class);
              // remove duplicate person portraits
              binds.clear();
              BsiDocument_aliased d = new BsiDocument_aliased("d");
              BsiDocument_aliased d2 = new BsiDocument_aliased("d2");

              // Selects the old person's documents whose text is "portrait", but only when the new
              // person also has a "portrait" document. Those documents are removed, so the merge
              // leaves the survivor with its own portrait and no second one.
              List<DocumentKey> documentKeys = binds.applyQueryParameters(JPA.createSQL92Query(DocumentKey.class,
                  QL.select(
                      d.key)
                          .from(d.TABLE)
                          .where(
                              QL.eq(d.itemKey, binds.setPersonKey(formData.getOldPerson())),
                              QL.eq(d.text, binds.setString("portrait")),
                              QL.existsInTable(d2.TABLE)
                                  .where(
                                      QL.eq(d2.itemKey, binds.setPersonKey(formData.getNewPerson())),
                                      QL.eq(d2.text, binds.setString("portrait"))))))
                  .list();

              for (DocumentKey documentKey : documentKeys) {
                doc.remove(true, documentKey);
              }

              // The generic merge runs only after relations, review status, advisors and portraits
              // have been reconciled, so it no longer meets the conflicts those steps removed.
              SERVICES.getService(IMergeBaseService.class).merge(formData.getOldPerson().getValue(), formData.getNewPerson().getValue());

              // write to merge table
              BsiGlobalKeyMerge km = ServerDomainRegistry.newJPAEntity(BsiGlobalKeyMerge.class);
              km.setItemKey(formData.getOldPerson().getValue());
              km.setNewItemKey(formData.getNewPerson().getValue());
              km.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
              km.setEvtChange(JPA.databaseTimestamp());

              // Records the old key mapped to the new key with the acting user and the database
              // time. persistOrOverwrite replaces an existing row for the same key rather than
              // failing.
              JPA.persistOrOverwrite(km);

              SERVICES.getService(IPersonBaseService.class).checkAddresses(formData.getNewPerson().getValue());

              // clean up bookmarks of the new person's user
              UserKey userKey = SERVICES.getService(IUserBaseService.class).resolveUserKey(formData.getNewPerson().getValue());
              // A survivor without a user key has no bookmarks to clean up.
              if (userKey != null) {
                SERVICES.getService(ICoreBookmarkBaseService.class).cleanupBookmarkDataForUsersAfterMerge(userKey);
              }

              // clear the default flag of former old person addresses that compete with another default address
              if (oldPersonDefaultAddressKeys.size() > 0) {
                binds.clear();
                binds.applyQueryParameters(JPA.createSQL92Query(
                    QL.update(address.TABLE)
                        .set(address.defaultAddress, binds.setBoolean(false))
                        .where(
                            QL.in(address.key, binds.setList(oldPersonDefaultAddressKeys, AddressKey.class)),
                            QL.exists(QL.select("1").from(innerAddress.TABLE)
                                .where(
                                    QL.ne(address.key, innerAddress.key),
                                    QL.eq(address.itemKey, innerAddress.itemKey),
                                    QL.eq(address.channelUid, innerAddress.channelUid),
                                    QL.eq(innerAddress.defaultAddress, binds.setBoolean(true))))))).executeUpdate();
              }

              // delete old person token
              Collection<BsiPersonToken> personTokens = BsiPersonToken.find(formData.getOldPerson().getValue(), null);
              for (BsiPersonToken personToken : personTokens) {
                JPA.delete(personToken);
              }
            }
            finally {
              if (semaphore1 != null) {
                semaphoreService.release(semaphore1);
              }
              if (semaphore2 != null) {
                semaphoreService.release(semaphore2);
              }
            }
            // Reached only when every step succeeded; any exception leaves the runnable after the
            // semaphores are released.
            return Status.OK_STATUS;
          }
        });

    // runNow executes the job, and throwOnError passes on its failure, so after an error no reload
    // or timemachine entry happens.
    migJob.runNow(null);
    migJob.throwOnError();

    // param is replaced on the next statement, so only the second instance is used.
    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());

    // reload new person form data
    param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    param.setPersonKey(formData.getNewPerson().getValue());
    param.setAcquireLock(false);
    // Reloaded after the merge so the timemachine entry can compare the survivor's state before
    // and after.
    AbstractFormData newPersonFormData = SERVICES.getService(IPersonProcessService.class).load(param);

    SERVICES.getService(ITimemachineBaseService.class).createMergeEntry((AbstractFormData) oldPersonFormDataHolder.getValue(),
        newPersonFormData, formData.getNewPerson().getValue());
  }

}
