/*
 * Server-side entry point for person records: it checks the caller's permissions, then hands the
 * work to IPersonBaseService and the address, marketing, document, semaphore, notification and
 * time machine services. The form lifecycle runs prepareCreate, create, load and store, and store
 * calls load first so it can write a time machine entry that compares the old and new state.
 * handleFieldChange reacts to client edits of the first name or the company table by filling in
 * salutation, language, company rows and address defaults on the passed form data, which it then
 * returns. The remaining methods are lookups that return null when read access is denied and
 * update helpers that veto when update access is missing.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.company.person.ICompanyPersonRoleBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.channel.IMarketingChannelBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.tokensearch.DuplicateDetectorFacade;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.address.IPhysicalAddressItemFacade;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.ReadAddressPermission;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.ChoosePersonMainAccountManagerPermission;
import com.drasavo.crm.shared.core.person.CreatePersonPartitionPermission;
import com.drasavo.crm.shared.core.person.CreatePersonPermission;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.ReadPersonPermission;
import com.drasavo.crm.shared.core.person.UpdatePersonMainAccountManagerPermission;
import com.drasavo.crm.shared.core.person.UpdatePersonPermission;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Has no fields; every collaborator is looked up through SERVICES.getService inside the method
 * that uses it.
 */
public class PersonProcessService extends AbstractService implements IPersonProcessService {

  @Override
  public AbstractFormData prepareCreate(PersonFormParam param) throws ProcessingException {
    // The check is made at partition level on the permission class because no person key exists
    // yet to check against.
    if (!CoreAccess.quickCheck(CreatePersonPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(PersonFormData.class);
    // The base service fills creation defaults for param into the fresh form data that is sent
    // back to the client.
    SERVICES.getService(IPersonBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    // Stays false unless at least one advisor row is not deleted, so the check after the loop can
    // tell whether any row permission was evaluated.
    boolean liveRowChecked = false;
    for (AbstractAdvisorTableData.AbstractAdvisorTableRowData row : formData.getAdvisorTable().getRows()) {
      // row state 3: deleted
      if (!(row.getRowState() == 3)) {
        liveRowChecked = true;
        // A row's advisor user can justify creation; if it is null or the check fails, the
        // partition-level check decides. Example: advisor A lacks CreatePersonPermission(A) but
        // the caller holds the partition permission, so the row passes; if both fail, the whole
        // create is vetoed.
        if ((row.getAdvisorUser() == null || !CoreAccess.check(new CreatePersonPermission(row.getAdvisorUser())))) {
          if (!CoreAccess.quickCheck(CreatePersonPermission.class, PartitionUid.get())) {
            throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
          }
        }
      }
    }
    // When the table is empty or holds only deleted rows, no row was checked, so the
    // partition-level permission is required instead.
    if (!liveRowChecked && !CoreAccess.quickCheck(CreatePersonPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IPersonBaseService.class).create(formData);

    // Only the person key and global key are copied back, and they are read from formData after
    // the base create, so the client gets the new record's identity without the full payload.
    PersonFormData retFormData = DomainRegistry.newFormData(PersonFormData.class);
    retFormData.setPersonKey(formData.getPersonKey());
    retFormData.setGlobalKey(formData.getGlobalKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(PersonFormParam param) throws ProcessingException {
    // The read check runs before the null-key check, so ReadPersonPermission is built with
    // whatever key arrived, possibly null.
    if (!CoreAccess.check(new ReadPersonPermission(param.getPersonKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (param.getPersonKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    PersonFormData formData = DomainRegistry.newFormData(PersonFormData.class);
    // Locking is optional. A VetoException from acquire means the lock is held elsewhere; the form
    // still loads, with no semaphore and with the locked-by box filled from the exception. store
    // reloads with acquireLock false, so its snapshot takes no lock.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getPersonKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    IPersonBaseService baseSvc = SERVICES.getService(IPersonBaseService.class);
    // The marketing, document, time machine and notification calls below read the person key from
    // formData, not from param, so they rely on the base loads before them having set it.
    baseSvc.loadFlat(param, formData);

    // fill company table
    baseSvc.loadCompanyTable(param, formData);

    baseSvc.loadAdvisorTable(param, formData);

    // addresses only accessible if permission
    if (CoreAccess.quickCheck(ReadAddressPermission.class, PartitionUid.get())) {
      baseSvc.loadAddressBox(param, formData);
    }

    /** marketing **/
    SERVICES.getService(IMarketingChannelBaseService.class).loadChannels(formData.getPersonKey(), formData.getMarketingBox());

    /** docs **/
    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getPersonKey());

    /** time machine **/
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getPersonKey());

    /** custom field values **/
    baseSvc.loadCustomFormFieldData(param, formData);

    // remove notification
    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(formData.getPersonKey());
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    // At least one of the update permissions is required up front; the per-permission branches below
    // run for whichever is held, and the flags record what was really stored.
    if (!CoreAccess.check(new UpdatePersonPermission(formData.getPersonKey())) && !CoreAccess.check(new UpdatePersonMainAccountManagerPermission(formData.getPersonKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    param.setPersonKey(formData.getPersonKey());
    param.setAcquireLock(false);

    // Loaded before any write so that oldFormData holds the pre-change state for the time machine
    // diff; load applies its own read check and vetoes a caller without ReadPersonPermission.
    PersonFormData oldFormData = (PersonFormData) load(param);

    // These flags record which of the two independent branches actually stored data; they select
    // how the time machine entry is built.
    boolean personUpdateDone = false;
    boolean advisorUpdateDone = false;

    IPersonBaseService baseSvc = SERVICES.getService(IPersonBaseService.class);

    if (CoreAccess.check(new UpdatePersonPermission(formData.getPersonKey()))) {

      // Flat fields, company table, addresses, marketing channels, documents and custom fields are
      // stored in this order, and the display name and employee/user updates run only after all of
      // them.
      baseSvc.storeFlat(formData);

      // store company table
      baseSvc.storeCompanyTable(formData);

      // store addresses
      baseSvc.storeAddressBox(formData);

      // store marketing channels
      SERVICES.getService(IMarketingChannelBaseService.class).storeChannels(formData.getPersonKey(), formData.getMarketingBox());

      /** docs **/
      SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getPersonKey());

      // store custom identity properties
      baseSvc.storeCustomFormFieldData(formData);

      // update summary fields
      baseSvc.updateDisplayName(formData.getPersonKey());
      baseSvc.updateEmployeeAndUser(formData);
      personUpdateDone = true;
    }

    if (CoreAccess.check(new UpdatePersonMainAccountManagerPermission(formData.getPersonKey()))) {

      // A single failing row rejects the whole advisor table, silently: there is no veto,
      // advisorUpdateDone stays false and the rest of store continues.
      boolean accessGranted = true;

      // all advisor users must be authorized to be or be a main account manager
      for (AbstractAdvisorTableData.AbstractAdvisorTableRowData row : formData.getAdvisorTable().getRows()) {
        // row state 3: deleted, 0: not changed
        if (CompareUtility.isOneOf(row.getRowState(), 3, 0)) {
          continue;
        }

        if (row.getAdvisorUser() == null) {
          continue;
        }

        if (row.getType() == null) {
          continue; // also internal users can be added from the person's side but have no type selected. skip them.
        }

        if (!CoreAccess.check(new ChoosePersonMainAccountManagerPermission(row.getAdvisorUser()))) {
          accessGranted = false;
          break;
        }
      }

      // store owner table
      if (accessGranted) {
        baseSvc.storeAdvisorTable(formData);
        advisorUpdateDone = true;
      }
    }

    // Runs whether or not either branch stored anything.
    baseSvc.setNotifications(formData.getPersonKey());

    // With both parts stored, the old snapshot is compared with the submitted form data as a
    // whole.
    if (personUpdateDone && advisorUpdateDone) {
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getPersonKey());
    }
    // only the advisor table was stored
    else if (!personUpdateDone && advisorUpdateDone) {
      // Only advisors were stored: a deep copy of the old state gets the submitted advisor rows,
      // so the entry shows no person-field edits that were not saved.
      PersonFormData newFormData = CoreUtility.<PersonFormData> createDeepCopyBySerializing(oldFormData);
      newFormData.getAdvisorTable().setRows(formData.getAdvisorTable().getRows());
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, formData.getPersonKey());
    }
    // only the person data was stored
    else if (personUpdateDone && !advisorUpdateDone) {
      // Only person data was stored: a copy of the submitted data gets back the old advisor rows,
      // so rejected advisor edits do not appear as changes. When neither part was stored, no entry
      // is written.
      PersonFormData newFormData = CoreUtility.<PersonFormData> createDeepCopyBySerializing(formData);
      newFormData.getAdvisorTable().setRows(oldFormData.getAdvisorTable().getRows());
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, formData.getPersonKey());
    }

    // The client receives empty form data, not the stored state.
    return DomainRegistry.newFormData(PersonFormData.class);

  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;

    // isAssignableFrom also matches subclasses of the field data classes; any other changed field
    // returns formData untouched.
    if (PersonFormData.FirstName.class.isAssignableFrom(changedField)) {
      // find salutation and langauge based on supposed match in duplicates
      findSalutationAndLanguageBasedOnFirstName(formData);
    }
    else if (PersonFormData.CompanyTable.class.isAssignableFrom(changedField)) {
      // if we add a company, set the company address as person default
      handleCompanyFieldChanged(formData);
    }
    return formData;
  }

  /**
   * Infers salutation and language from existing persons whose first-name tokens match the entered
   * first name; does nothing when the first name is null or yields no tokens.
   */
  protected void findSalutationAndLanguageBasedOnFirstName(PersonFormData formData) throws ProcessingException {
    // find salutation and langauge based on supposed match in duplicates
    String firstName = formData.getFirstName().getValue();
    if (firstName != null) {

      // find person
      DuplicateDetectorFacade detector = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
      // Only the first name is tokenized here, with null for the other name argument.
      String[] token = detector.getPersonTokens(null, firstName, false, false, false);

      BsiPersonToken_aliased personToken = new BsiPersonToken_aliased("pt");

      CoreBinds b = new CoreBinds();
      if (token == null || token.length == 0) {
        return;
      }

      // Collects distinct person keys from token rows that match any of the tokens and are flagged
      // as first-name tokens, capped at 20 keys.
      List<PersonKey> personKeys = b
          .applyQueryParameters(JPA.createSQL92Query(PersonKey.class,
              QL.selectDistinct(QL.col(personToken.itemKey))
                  .from(personToken.TABLE)
                  .where(QL.in(personToken.tokenClean, b.setList(token)), QL.eq(personToken.inFirstName, 1L))))
          .setMaxResults(20)
          .list();
      if (personKeys.size() > 0) {
        BsiPerson_aliased person = new BsiPerson_aliased("p");
        // determine salutation
        if (formData.getSalutation().getValue() == null) {
          b = new CoreBinds();

          List<Uid> uids = b.applyQueryParameters(
              JPA.createSQL92Query(Uid.class,
                  QL.selectDistinct(QL.col(person.salutationUid))
                      .from(person.TABLE)
                      .where(QL.in(person.key, b.setList(personKeys))))
          )
              .list();

          if (uids.size() == 1) {
            formData.getSalutation().setValue(uids.get(0));
          }
        }

        // determine language
        b = new CoreBinds();
        Object[] row = b
            .applyQueryParameters(JPA.createSQL92Query(Object[].class,
                QL.selectDistinct(QL.col(person.languageUid), QL.col(QL.count(person.languageUid), "cnt", AggregationType.AGGREGATED))
                    .from(person.TABLE)
                    .where(QL.in(person.key, b.setList(personKeys)))
                    .orderBy(QL.desc("cnt"))))
            .uniqueResult();
        if (row != null) {
          Uid languageUid = (Uid) row[0];
          formData.getLanguage().setValue(languageUid);
        }
      }
    }
  }

  /**
   * Fills missing role and active values on company rows, derives a language, drops addresses of
   * companies no longer linked, adopts a company's default physical address when the person has
   * none, and leaves at most one default address per channel.
   */
  protected void handleCompanyFieldChanged(PersonFormData formData) throws ProcessingException {
    Set<CompanyKey> companyKeySet = new HashSet<CompanyKey>();

    // If several rows are inserted or updated, the last one in table order wins. Example: rows
    // inserted for A then B leave insertedCompanyKey as B.
    CompanyKey insertedCompanyKey = null, updatedCompanyKey = null;
    for (PersonFormData.CompanyTable.CompanyTableRowData row : formData.getCompanyTable().getRows()) {
      if (row.getCompany() != null) {

        // row state 1: inserted, 2: updated, 3: deleted
        if (row.getRowState() != 3) {
          companyKeySet.add(row.getCompany());

          if (row.getRowState() == 1) {
            insertedCompanyKey = row.getCompany();
          }
          else if (row.getRowState() == 2) {
            updatedCompanyKey = row.getCompany();
          }

          // A row without a role gets the default person role of its company.
          if (row.getCompany() != null && row.getRole() == null) {
            // get default
            Uid defaultRoleUid = SERVICES.getService(ICompanyPersonRoleBaseService.class).getCompanyPersonDefaultRole(row.getCompany());
            row.setRole(defaultRoleUid);
          }

          // The active flag is read with a super-user query; a missing row or a null value becomes
          // false through nvl.
          if (row.getCompany() != null && row.getCompanyActive() == null) {
            // get active state
            CoreBinds b = new CoreBinds();
            Boolean active = b
                .applyQueryParameters(JPA
                    .createSuperUserSQL92Query(Boolean.class,
                        QL.select("active")
                            .from("BsiCompany")
                            .where(QL.eq("key", b.setCompanyKey(row.getCompany())))))
                .uniqueResult();
            row.setCompanyActive(BooleanUtility.nvl(active));
          }

          // The first live company row in table order fixes the language, because later rows see
          // the field already set.
          if (formData.getLanguage().getValue() == null) {
            BsiCompany company = JPA.get(BsiCompany.class, row.getCompany());
            formData.getLanguage().setValue(company.getLanguageUid());
          }
        }
      }
    }

    // set default language to session's
    if (formData.getLanguage().getValue() == null) {
      formData.getLanguage().setValue(AbstractCoreServerSession.get().getLanguageUid());
    }

    // calculate other companies for display name
    addOtherCompaniesOfPersonRoles(formData.getPersonKey(), companyKeySet);

    HashMap<Uid, Boolean> channelDefault = new HashMap<Uid, Boolean>();

    // collect per channel whether a default address exists
    for (AbstractAddressesBoxData.AddressTable.AddressTableRowData rowData : formData.getAddressesBox().getAddressTable().getRows()) {
      if (rowData.getAddressBean().getReferencedCompanyKey() != null) {
        if (!companyKeySet.contains(rowData.getAddressBean().getReferencedCompanyKey())) {
          // addresses bound to company not in new set could have removed.
          rowData.setRowState(3);
        }
      }
      if (rowData.getRowState() != 3) {
        Uid channelUid = rowData.getAddressBean().getChannelUid();
        if (!BooleanUtility.nvl(channelDefault.get(channelUid))) {
          channelDefault.put(channelUid, BooleanUtility.nvl(rowData.getAddressBean().isDefaultAddress()));
        }
      }
    }

    // when the person has no default physical address yet,
    // adopt the default address of the inserted (or else the updated) company

    IPersonObjectFacade formFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, formData);
    IAddressItemsFacade addressItems = formFacade.getAddressItems();
    // Among changed, live company rows, the inserted company is preferred; otherwise the updated
    // one; if neither exists, any changed row qualifies. The double negation of notEquals is an
    // equality test.
    if (addressItems.getDefaultPhysicalAddress() == null) {
      for (PersonFormData.CompanyTable.CompanyTableRowData row : formData.getCompanyTable().getRows()) {
        // row state 0: not changed
        if (row.getCompany() != null
            && row.getRowState() != 3
            && row.getRowState() != 0
            && (insertedCompanyKey == null || !CompareUtility.notEquals(insertedCompanyKey, row.getCompany()))
            && (insertedCompanyKey != null || updatedCompanyKey == null || !CompareUtility.notEquals(updatedCompanyKey, row.getCompany()))) {
          // load company default address
          PhysicalAddressBean companyAddressBean = SERVICES.getService(IAddressBaseService.class).loadDefaultPhysicalAddressBean(row.getCompany());
          // The first qualifying company that has a default physical address is copied into a new
          // person default address; a company without one moves the search on to the next row.
          if (companyAddressBean != null) {
            // use address as default for person
            IPhysicalAddressItemFacade personAddressFacade = addressItems.createDefaultPhysicalAddress();
            personAddressFacade.getAddressBean().adoptAddress(companyAddressBean);
            IAddressDomain addressDomain = DomainRegistry.getDomain(IAddressDomain.class);
            // The adopted address is enriched for the current partition and then given the private
            // usage code through modifyAddressUsages.
            addressDomain.enrichAddressBean(personAddressFacade.getAddressBean(), PartitionUid.get());
            addressDomain.modifyAddressUsages(personAddressFacade.getAddressBean(), false, AddressUsageCodeType.PrivateCode.UID);
            break;
          }
        }
      }
    }

    // loop through default flags and amend entries for channels that have the flag 'false'
    for (Map.Entry<Uid, Boolean> entry : channelDefault.entrySet()) {
      if (!BooleanUtility.nvl(entry.getValue())) {
        for (AbstractAddressesBoxData.AddressTable.AddressTableRowData rowData : formData.getAddressesBox().getAddressTable().getRows()) {
          if (!(rowData.getRowState() == 3)) {
            if (CompareUtility.equals(rowData.getAddressBean().getChannelUid(), entry.getKey())) {
              rowData.getAddressBean().setDefaultAddress(true);
            }
          }
        }
      }
    }

    // The map is reused to track which channels already hold a kept default.
    channelDefault.clear();

    // assure that no two defaults exist
    for (AbstractAddressesBoxData.AddressTable.AddressTableRowData rowData : formData.getAddressesBox().getAddressTable().getRows()) {
      if (rowData.getRowState() != 3) {
        if (channelDefault.containsKey(rowData.getAddressBean().getChannelUid())) {
          rowData.getAddressBean().setDefaultAddress(false);
        }
        else if (rowData.getAddressBean().isDefaultAddress()) {
          channelDefault.put(rowData.getAddressBean().getChannelUid(), true);
        }
      }
    }
  }

  /**
   * Adds companies tied to the person through role rows whose useForDisplayName is 0; the set is
   * left unchanged for a null key or when read access is missing.
   */
  protected void addOtherCompaniesOfPersonRoles(PersonKey personKey, Set<CompanyKey> companyKeySet) {
    if (personKey == null) {
      return;
    }
    if (!CoreAccess.check(new ReadPersonPermission(personKey))) {
      return;
    }

    CoreBinds b = new CoreBinds();

    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("c");
    BsiUcCompanyPersonRole_aliased ucRole = new BsiUcCompanyPersonRole_aliased("cp");
    // Uses a super-user query, as does the active-flag lookup above.
    List<CompanyKey> list = b
        .applyQueryParameters(JPA.createSuperUserSQL92Query(CompanyKey.class,
            QL.selectDistinct(companyPerson.companyKey)
                .from(companyPerson.TABLE)
                .joinImplicit(companyPerson.joinUcRole, ucRole.ALIAS)
                .where(QL.eq(companyPerson.personKey, b.setPersonKey(personKey)), QL.eq(ucRole.useForDisplayName, 0L))))
        .list();
    for (CompanyKey key : list) {
      companyKeySet.add(key);
    }
  }

  @Override
  public String getEmail(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return null;
    }
    if (!CoreAccess.check(new ReadPersonPermission(personKey))) {
      return null;
    }

    ElectronicAddressBean addressBean = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(personKey, AddressChannelCodeType.EmailCode.UID,
        AddressUsageCodeType.MailingCode.UID);
    if (addressBean != null) {
      return addressBean.getChannelValue();
    }
    return null;
  }

  /**
   * Returns null, not an empty array, for empty input or when no email is found. Null entries and
   * blank emails are skipped, and the output follows input order without removing duplicates.
   */
  public String[] getEmails(IConvertibleToPersonKey[] personKeys) throws ProcessingException {
    if (personKeys == null || personKeys.length == 0) {
      return null;
    }

    List<String> emails = new ArrayList<String>();
    for (IConvertibleToPersonKey key : personKeys) {
      // checks happen in getEmail
      if (key != null) {
        String email = getEmail(key.toPersonKey());
        if (StringUtility.hasText(email)) {
          emails.add(email);
        }
      }
    }
    if (emails.size() == 0) {
      return null;
    }
    return emails.toArray(new String[emails.size()]);
  }

  /**
   * Same guards as getEmail, but returns the whole mobile address bean for the mailing usage.
   */
  public ElectronicAddressBean getMobile(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return null;
    }
    if (!CoreAccess.check(new ReadPersonPermission(personKey))) {
      return null;
    }

    return SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(
        personKey,
        AddressChannelCodeType.MobileCode.UID,
        AddressUsageCodeType.MailingCode.UID);
  }

  @Override
  public PersonKey getPersonKeyByChannelValue(String channelValue, Uid addressTypeUid) throws ProcessingException {
    if (StringUtility.isNullOrEmpty(channelValue)) {
      return null;
    }
    CoreBinds b = new CoreBinds();
    List<PersonKey> personKeys = b
        .applyQueryParameters(JPA.createSuperUserSQL92Query(PersonKey.class,
            QL.selectDistinct("itemKey")
                .from("BsiAddress")
                .where(QL.eq(QL.lower("channelValue"), b.setString(channelValue.trim().toLowerCase(Locale.US))),
                    QL.eq("channelUid", b.setUid(addressTypeUid)),
                    QL.eq("itemKey.typeId", 318596L))))
        .list();
    if (personKeys.size() == 1) {
      PersonKey personKey = personKeys.get(0);
      if (personKey == null || !CoreAccess.check(new ReadPersonPermission(personKey))) {
        return null;
      }
      return personKey;
    }
    return null;
  }

  @Override
  public CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return null;
    }
    if (!CoreAccess.check(new ReadPersonPermission(personKey))) {
      return null;
    }
    return SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey);
  }

  @Override
  public String getLanguageIso(PersonKey personKey) throws ProcessingException {
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person == null || person.getLanguageUid() == null) {
      return null;
    }

    ILanguageCode language = CODES.getCodeType(LanguageCodeType.class).getCode(person.getLanguageUid());
    return language.getShortcut();
  }

  /**
   * Vetoes without UpdatePersonPermission on this person before delegating.
   */
  public void storeUniqueSocialMediaName(PersonKey personKey, String name, Uid addressChannelUid) throws ProcessingException {
    if (!CoreAccess.check(new UpdatePersonPermission(personKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IPersonBaseService.class).storeUniqueSocialMediaName(personKey, name, addressChannelUid);
  }

  /**
   * Vetoes without UpdatePersonPermission; the result is whatever the base service returns.
   */
  public boolean setNoInteractionFlagOnPerson(PersonKey personKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdatePersonPermission(personKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(IPersonBaseService.class).setNoInteractionFlagOnPerson(personKey);
  }

  /**
   * Same update check as above; the result comes from the base service.
   */
  public boolean setPersonInactive(PersonKey personKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdatePersonPermission(personKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(IPersonBaseService.class).setPersonInactive(personKey);
  }

  /**
   * The permission is checked against the session's current partition, and the person is added to
   * that same partition.
   */
  public void addPersonToCurrentPartition(PersonKey personKey) throws ProcessingException {
    Uid partitionUid = PartitionUid.get();
    if (!CoreAccess.check(new CreatePersonPartitionPermission(partitionUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IPersonBaseService.class).addPersonToPartition(personKey, partitionUid);
  }

  /**
   * Returns true whatever text keys are passed.
   */
  public boolean isRemovePossible(GlobalTextKey... textKeys) throws ProcessingException {
    return true;
  }

  /**
   * Delegates directly, with no permission check.
   */
  public boolean isPotentialEmployee(PersonKey personKey) {
    return SERVICES.getService(IPersonBaseService.class).isPotentialEmployee(personKey);
  }

}
