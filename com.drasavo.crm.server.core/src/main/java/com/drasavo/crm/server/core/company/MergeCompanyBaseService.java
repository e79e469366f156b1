/*
 * Merges one company into another in a single super-user job and records it in the time machine.
 * store() locks both companies and snapshots the new company's form data. It then deletes or
 * adjusts the old company's tokens, advisors, persons, logos and mutual relations before handing
 * off to the merge database function. Afterwards it writes a key-merge record, refreshes display
 * names and resolves clashing default addresses. Once the job has finished, it reloads the new
 * company and creates a merge entry against the snapshot. load() only pre-fills the two company
 * keys.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;
import com.drasavo.crm.server.core.common.BsiGlobalKeyMerge;
import com.drasavo.crm.server.core.common.merge.IMergeBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyProcessService;
import com.drasavo.crm.shared.core.company.MergeCompanyFormData;
import com.drasavo.crm.shared.core.company.MergeCompanyFormParam;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IMergePersonObjectFacade;
import com.drasavo.crm.shared.core.person.IMergePersonProcessService;
import com.drasavo.crm.shared.core.person.MergePersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.facade.IPersonCompanyItemFacade;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;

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

public class MergeCompanyBaseService extends AbstractService implements IMergeCompanyBaseService {

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    final MergeCompanyFormData formData = (MergeCompanyFormData) abstractFormData;
    final ObjectHolder oldCompanyFormDataHolder = new ObjectHolder();

    // All merge steps run inside one super-user job. Results the caller needs after the job are
    // passed out through the ObjectHolder, because the anonymous runnable can only use effectively
    // final locals.
    ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Merge companies", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
        // Both tokens start as null so the finally block releases only the ones actually acquired.
        // If the second acquire fails, the first is still released.
        SemaphoreToken semaphore1 = null;
        SemaphoreToken semaphore2 = null;
        try {
          semaphore1 = semaphoreService.acquire(formData.getOldCompany().getValue());
          semaphore2 = semaphoreService.acquire(formData.getNewCompany().getValue());

          CompanyFormParam companyFormParam = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
          // This loads the new company, not the old one, while it is still unmerged. The result is
          // the "before" state for the time-machine entry created after the job.
          companyFormParam.setCompanyKey(formData.getNewCompany().getValue());
          // Locking is off here because the semaphores above already guard both companies.
          companyFormParam.setAcquireLock(false);

          AbstractFormData oldCompanyFormData = SERVICES.getService(ICompanyProcessService.class).load(companyFormParam);
          oldCompanyFormDataHolder.setValue(oldCompanyFormData);

          SERVICES.getService(IReviewStatusSupportService.class).mergeLegalEntity(formData.getOldCompany().getValue(), formData.getNewCompany().getValue());

          // The null second argument is passed as given, so every token found for the old company
          // is deleted.
          Collection<BsiCompanyToken> companyTokens = BsiCompanyToken.find(formData.getOldCompany().getValue(), null);
          for (BsiCompanyToken companyToken : companyTokens) {
            JPA.delete(companyToken);
          }

          // For each unique advisor code: if the new company already has an advisor with that
          // code, the old company's advisors with that code are deleted. Only the new company's
          // entries for that code then remain. Non-unique codes and codes the new company lacks
          // are left alone.
          for (AdvisorCode advisorCode : CODES.getCodeType(AdvisorCodeType.class).getCodes(false)) {
            if (advisorCode.isUnique()) {
              Collection<BsiCompanyAdvisor> companyAdvisorsNew = BsiCompanyAdvisor.find(formData.getNewCompany().getValue(), null, advisorCode.getId());
              if (companyAdvisorsNew.size() > 0) {
                Collection<BsiCompanyAdvisor> companyAdvisorsOld = BsiCompanyAdvisor.find(formData.getOldCompany().getValue(), null, advisorCode.getId());
                for (BsiCompanyAdvisor companyAdvisorOld : companyAdvisorsOld) {
                  JPA.delete(companyAdvisorOld);
                }
              }
            }
          }

          CoreBinds binds = new CoreBinds();
          BsiAddress_aliased address = new BsiAddress_aliased("a");
          BsiAddress_aliased innerAddress = new BsiAddress_aliased("ax");
          // The old company's default addresses are collected now, before the merge function runs,
          // because the query selects them by the old company's item key and type. The list is
          // used at the end to reset clashing defaults.
          List<AddressKey> oldCompanyDefaultAddressKeys = binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class, QL.select(address.key)
              .from(address.TABLE)
              .where(QL.eq(address.defaultAddress, binds.setBoolean(true)), QL.eq(address.itemKey_key0, binds.setCompanyKey(formData.getOldCompany().getValue())), QL.eq(address.itemKey_typeId, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR))))).list();

          // merge persons
          binds.clear();
          BsiPerson_aliased person = new BsiPerson_aliased("p");
          BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
          // This finds the single person on the new company with intern = 1 and noPerson = 1. It
          // becomes the target for the old company's matching persons.
          PersonKey winnerPersonKey = binds.clear().applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.select(companyPerson.personKey)
              .from(companyPerson.TABLE)
              .joinImplicit(companyPerson.joinPerson, person.ALIAS)
              .where(QL.eq(companyPerson.companyKey, binds.setCompanyKey(formData.getNewCompany().getValue())), QL.eq(person.intern, 1L), QL.eq(person.noPerson, 1L)))).uniqueResult();

          // All distinct persons on the old company with the same intern/noPerson flags. Each one
          // is merged into the winner through the person merge service.
          List<PersonKey> persons = binds.clear().applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.selectDistinct(companyPerson.personKey)
              .from(companyPerson.TABLE)
              .joinImplicit(companyPerson.joinPerson, person.ALIAS)
              .where(QL.eq(companyPerson.companyKey, binds.setCompanyKey(formData.getOldCompany().getValue())), QL.eq(person.intern, 1L), QL.eq(person.noPerson, 1L)))).list();

          // If the new company has no such person, none of the old company's persons are merged
          // here. For example, old persons [P1, P2] with winner W give two merges, P1→W and P2→W.
          if (winnerPersonKey != null) {
            for (int i = 0; i < persons.size(); i++) {
              AbstractFormData fd = DomainRegistry.newFormData(MergePersonFormData.class);
              IMergePersonObjectFacade facade = DomainRegistry.newObjectFacade(IMergePersonObjectFacade.class, fd);
              facade.setOldPersonKey(persons.get(i));
              facade.setNewPersonKey(winnerPersonKey);
              SERVICES.getService(IMergePersonProcessService.class).store(fd);
            }
          }

          // move persons whose display name uses the old company to the new company
          binds.clear();
          BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");
          // These are the old company's persons whose company role has useForDisplayName = 1. Each
          // gets its company links rewritten to the new company.
          List<PersonKey> companyPersonDplicatePersonKeys = binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.selectDistinct(companyPerson.personKey)
              .from(companyPerson.TABLE)
              .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
              .where(QL.eq(companyPerson.companyKey, binds.setCompanyKey(formData.getOldCompany().getValue())), QL.eq(companyPersonRole.useForDisplayName, 1L)))).list();

          for (PersonKey personKey : companyPersonDplicatePersonKeys) {
            PersonFormParam formParam = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
            formParam.setPersonKey(personKey);

            AbstractFormData oldFormData = DomainRegistry.newFormData(PersonFormData.class);
            SERVICES.getService(IPersonBaseService.class).loadCompanyTable(formParam, oldFormData);

            // A deep copy keeps oldFormData unchanged, so the time-machine entry below can compare
            // the state before and after the company key is replaced.
            AbstractFormData newFormData = CoreUtility.createDeepCopyBySerializing(oldFormData);
            IPersonObjectFacade newFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, newFormData);

            // Only items pointing at the old company are changed; links to other companies stay as
            // they are.
            for (IPersonCompanyItemFacade item : newFacade.getPersonCompanyItems().getItems()) {
              if (CompareUtility.equals(item.getCompanyKey(), formData.getOldCompany().getValue())) {
                item.setCompanyKey(formData.getNewCompany().getValue());
              }
            }

            SERVICES.getService(IPersonBaseService.class).storeCompanyTable(newFormData);
            // The display name is recomputed after storing because the role used for it now points
            // at the new company.
            SERVICES.getService(IPersonBaseService.class).updateDisplayName(personKey);
            SERVICES.getService(ITimemachineBaseService.class).createMergeEntry(oldFormData, newFormData, personKey);
          }

          // remove logos of old company, if new company has one
          binds.clear();
          BsiDocument_aliased document = new BsiDocument_aliased("d");
          BsiDocument_aliased documentNew = new BsiDocument_aliased("dn");
          // The old company's "logo" documents are selected only if the EXISTS subquery finds a
          // "logo" document on the new company. When the new company has no logo, the old logos
          // are kept.
          List<DocumentKey> documentKeys = binds.applyQueryParameters(JPA.createSQL92Query(DocumentKey.class, QL.select(document.key)
              .from(document.TABLE)
              .where(QL.eq(document.itemKey, binds.setDomainKey(formData.getOldCompany().getValue())), QL.eq(document.text, binds.setString("logo")), QL.existsInTable(documentNew.TABLE)
                  .where(QL.eq(documentNew.itemKey, binds.setDomainKey(formData.getNewCompany().getValue())), QL.eq(documentNew.text, binds.setString("logo"))))))
              .list();

          for (DocumentKey documentOld : documentKeys) {
            SERVICES.getService(IDocumentBaseService.class).remove(true, documentOld);
          }

          // remove relations between old and new company
          binds.clear();
          BsiCompanyCompany_aliased companyCompany = new BsiCompanyCompany_aliased("cc");
          // This deletes company-company rows linking the two companies, in both directions:
          // new→old as company/group and old→new.
          binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(companyCompany.TABLE)
              .where(QL.or(
                  QL.and(QL.eq(companyCompany.companyKey, binds.setCompanyKey(formData.getNewCompany().getValue())), QL.eq(companyCompany.groupCompanyKey, binds.setCompanyKey(formData.getOldCompany().getValue()))),
                  QL.and(QL.eq(companyCompany.groupCompanyKey, binds.setCompanyKey(formData.getNewCompany().getValue())), QL.eq(companyCompany.companyKey, binds.setCompanyKey(formData.getOldCompany().getValue())))))))
              .executeUpdate();

          // Db function merge
          IMergeBaseService mergeService = SERVICES.getService(IMergeBaseService.class);
          // The database merge function runs only after the cleanup above has removed the rows it
          // should not carry over.
          mergeService.merge(formData.getOldCompany().getValue(), formData.getNewCompany().getValue());

          // record the merge of the old company into the new one
          BsiGlobalKeyMerge km = ServerDomainRegistry.newJPAEntity(BsiGlobalKeyMerge.class);
          km.setItemKey(formData.getOldCompany().getValue());
          km.setNewItemKey(formData.getNewCompany().getValue());
          km.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
          km.setEvtChange(JPA.databaseTimestamp());
          JPA.persist(km);

          // update display names
          SERVICES.getService(IPersonBaseService.class).updateDisplayNames(formData.getNewCompany().getValue());

          // reset defaultAdresses of old company where another default address of the same channel already exists
          if (oldCompanyDefaultAddressKeys.size() > 0) {
            binds.clear();
            // Each captured former default address of the old company is set to non-default if
            // another default address exists with the same item key and channel. For example, with
            // default email addresses A (from the old company) and B both under the same item, A
            // is reset and B stays the default. The check skips an empty list, presumably because
            // an empty IN list would make an invalid query.
            binds.applyQueryParameters(JPA.createSQL92Query(QL.update(address.TABLE)
                .set(address.defaultAddress, binds.setBoolean(false))
                .where(QL.in(address.key, binds.setList(oldCompanyDefaultAddressKeys, AddressKey.class)), QL.exists(QL.select("1")
                    .from(innerAddress.TABLE)
                    .where(QL.ne(address.key, innerAddress.key), QL.eq(address.itemKey, innerAddress.itemKey), QL.eq(address.channelUid, innerAddress.channelUid), QL.eq(innerAddress.defaultAddress, binds.setBoolean(true)))))))
                .executeUpdate();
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

        return Status.OK_STATUS;
      }
    });

    // runNow executes the job synchronously. throwOnError rethrows any failure from it, so the
    // reload and merge entry below run only after a successful merge.
    migJob.runNow(null);
    migJob.throwOnError();

    // create a merge entry for the new company
    CompanyFormParam companyFormParam = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
    companyFormParam.setCompanyKey(formData.getNewCompany().getValue());
    companyFormParam.setAcquireLock(false);

    // This reloads the merged new company to get the "after" state, then diffs it against the
    // snapshot taken inside the job.
    AbstractFormData newCompanyFormData = SERVICES.getService(ICompanyProcessService.class).load(companyFormParam);
    SERVICES.getService(ITimemachineBaseService.class).createMergeEntry((AbstractFormData) oldCompanyFormDataHolder.getValue(), newCompanyFormData, formData.getNewCompany().getValue());

  }

  @Override
  public void load(MergeCompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // This only fills in keys and reads nothing from the database.
    final MergeCompanyFormData formData = (MergeCompanyFormData) abstractFormData;

    if (param.getCompanyKey() != null) {
      formData.getOldCompany().setValue(param.getCompanyKey());
    }
    // The new company is pre-filled only if it is given and differs from the old company key.
    // Equal keys leave it empty, so the user must choose a different target.
    if (param.getNewCompanyKey() != null && CompareUtility.notEquals(param.getCompanyKey(), param.getNewCompanyKey())) {
      formData.getNewCompany().setValue(param.getNewCompanyKey());
    }
  }

}
