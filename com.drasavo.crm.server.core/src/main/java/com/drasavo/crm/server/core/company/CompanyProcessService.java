/*
 * Guards and orchestrates the server-side create, load and store of a company form. It checks
 * permissions, then hands persistence to ICompanyBaseService and to the semaphore, marketing,
 * document, timemachine and notification services. Each entry point builds a fresh CompanyFormData
 * through DomainRegistry, has the services fill it, and returns it. The company type code decides
 * which optional sections are read or written: financial figures and marketing channels only when
 * the type flags them. store calls load to snapshot the current state, writes only the parts the
 * caller may change, and then records a change entry whose new side matches what was actually
 * written.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.marketing.channel.IMarketingChannelBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.ReadAddressPermission;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.company.ChooseCompanyMainAccountManagerPermission;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CreateCompanyPartitionPermission;
import com.drasavo.crm.shared.core.company.CreateCompanyPermission;
import com.drasavo.crm.shared.core.company.ICompanyProcessService;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.shared.core.company.ReadFiguresPermission;
import com.drasavo.crm.shared.core.company.UpdateCompanyMainAccountManagerPermission;
import com.drasavo.crm.shared.core.company.UpdateCompanyPermission;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCode;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyProcessService extends AbstractService implements ICompanyProcessService {

  @Override
  public AbstractFormData prepareCreate(CompanyFormParam param) throws ProcessingException {

    // Partition-wide check: the caller must be allowed to create companies in the current
    // partition before an empty form is prepared.
    if (!CoreAccess.quickCheck(CreateCompanyPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    CompanyFormData formData = DomainRegistry.newFormData(CompanyFormData.class);

    // The base service fills formData from param, and the result goes back with no further checks.
    SERVICES.getService(ICompanyBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    // Records whether at least one non-deleted advisor row was seen, so the partition-wide check
    // below runs only when no row took part in the decision.
    boolean advisorRowChecked = false;
    for (CompanyFormData.AdvisorTable.AdvisorTableRowData row : formData.getAdvisorTable().getRows()) {
      // row state 3: deleted
      if (row.getRowState() != 3) {
        advisorRowChecked = true;
        // A row passes if its advisor user is set and the caller holds CreateCompanyPermission for
        // that user; otherwise the partition-wide permission must cover it. Example: rows
        // [deleted, user A without permission] skip the first row, fall back on the second, and
        // veto if the partition check also fails.
        if (row.getAdvisorUser() == null || !CoreAccess.check(new CreateCompanyPermission(row.getAdvisorUser()))) {
          if (!CoreAccess.quickCheck(CreateCompanyPermission.class, PartitionUid.get())) {
            throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
          }
        }
      }
    }

    // With no live advisor rows (an empty table or only deleted rows), the partition-wide
    // permission alone decides.
    if (!advisorRowChecked && !CoreAccess.quickCheck(CreateCompanyPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(ICompanyBaseService.class).create(formData);

    // Only the keys assigned during create go back to the client, in a new form data rather than
    // the submitted one.
    CompanyFormData retFormData = DomainRegistry.newFormData(CompanyFormData.class);
    retFormData.setCompanyKey(formData.getCompanyKey());
    retFormData.setGlobalKey(formData.getGlobalKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(CompanyFormParam param) throws ProcessingException {
    // The read check runs on the key as given, before the null check below.
    if (!CoreAccess.check(new ReadCompanyPermission(param.getCompanyKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    if (param.getCompanyKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    CompanyFormData formData = DomainRegistry.newFormData(CompanyFormData.class);
    formData.setCompanyKey(param.getCompanyKey());

    // Locking is optional, and a refused lock does not stop the load.
    if (param.isAcquireLock()) {

      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getCompanyKey()));

      }
      catch (VetoException e) {
        // On a VetoException the form carries no semaphore, and the locked-by box is filled from
        // the exception, so the data is still returned along with the lock details.
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    ICompanyBaseService baseSvc = SERVICES.getService(ICompanyBaseService.class);

    // getCompanyType is read right after loadFlat, so the flat load has to supply the type uid for
    // the code lookup.
    baseSvc.loadFlat(param, formData);

    CompanyTypeCode companyTypeCode = CODES.getCodeType(CompanyTypeCodeType.class).getCode(formData.getCompanyType().getValue());

    // An unknown or missing type uid raises IllegalArgumentException with the exported key, not a
    // veto.
    if (companyTypeCode == null) {
      throw new IllegalArgumentException("companyTypeCode must not be null (companyTypeUid = " + DomainUtility.exportKey(formData.getCompanyType().getValue()) + ")");
    }

    baseSvc.loadAdvisorTable(param, formData);

    // Addresses are read only with the partition-wide address read permission; without it the
    // address box stays as newly created.
    if (CoreAccess.quickCheck(ReadAddressPermission.class, PartitionUid.get())) {
      baseSvc.loadAddressBox(param, formData);
    }

    // Both figure tables need the type's financial flag and the figures read permission for this
    // company.
    if (companyTypeCode.isHasFinancialData() && CoreAccess.check(new ReadFiguresPermission(formData.getCompanyKey()))) {
      baseSvc.loadFiguresYtDTable(param, formData);
      baseSvc.loadFiguresTable(param, formData);
    }

    if (companyTypeCode.isHasMarketing()) {
      SERVICES.getService(IMarketingChannelBaseService.class).loadChannels(formData.getCompanyKey(), formData.getMarketingBox());
    }

    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getCompanyKey());

    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getCompanyKey());

    baseSvc.loadCustomFormFieldData(param, formData);

    // Reading a company clears the current user's notifications for it; store triggers this too,
    // because it calls load.
    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(formData.getCompanyKey());

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    // Either permission is enough to get in; which parts are actually written is decided per
    // permission further down.
    if (!CoreAccess.check(new UpdateCompanyPermission(formData.getCompanyKey())) && !CoreAccess.check(new UpdateCompanyMainAccountManagerPermission(formData.getCompanyKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The type is resolved before anything is written, so an unknown type aborts the store with
    // nothing changed.
    CompanyTypeCode companyTypeCode = CODES.getCodeType(CompanyTypeCodeType.class).getCode(formData.getCompanyType().getValue());
    if (companyTypeCode == null) {
      throw new IllegalArgumentException("companyTypeCode must not be null (companyTypeUid = " + DomainUtility.exportKey(formData.getCompanyType().getValue()) + ")");
    }

    // load old formData for timemachine
    CompanyFormParam param = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
    param.setCompanyKey(formData.getCompanyKey());
    param.setAcquireLock(false);
    // The snapshot goes through load, so it faces the same read veto and holds only the sections
    // the caller may read.
    CompanyFormData oldFormData = (CompanyFormData) load(param);

    boolean companyUpdateDone = false;
    boolean advisorUpdateDone = false;

    ICompanyBaseService baseSvc = SERVICES.getService(ICompanyBaseService.class);

    // check UpdateCompanyPermission
    if (CoreAccess.check(new UpdateCompanyPermission(formData.getCompanyKey()))) {
      // Without UpdateCompanyPermission this whole block is skipped without a veto, and
      // companyUpdateDone stays false.
      baseSvc.storeFlat(formData);
      baseSvc.storeAddressBox(formData);

      if (companyTypeCode.isHasFinancialData()) {
        baseSvc.storeFiguresTable(formData);
      }

      if (companyTypeCode.isHasMarketing()) {
        SERVICES.getService(IMarketingChannelBaseService.class).storeChannels(formData.getCompanyKey(), formData.getMarketingBox());
      }

      SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getCompanyKey());

      baseSvc.storeCustomFormFieldData(formData);
      companyUpdateDone = true;
    }

    // check UpdateCompanyMainAccountManagerPermission
    if (CoreAccess.check(new UpdateCompanyMainAccountManagerPermission(formData.getCompanyKey()))) {
      // check ChooseCompanyMainAccountManagerPermission
      boolean accessGranted = true;
      // Every new or changed row that names both a user and a type needs
      // ChooseCompanyMainAccountManagerPermission for that user. The first failure leaves the
      // whole advisor table unwritten, with no veto.
      for (CompanyFormData.AdvisorTable.AdvisorTableRowData row : formData.getAdvisorTable().getRows()) {
        // row state 3: deleted, 0: non-changed
        if (!CompareUtility.isOneOf(row.getRowState(), 3, 0)) {
          if (row.getAdvisorUser() != null && row.getType() != null) {
            if (!CoreAccess.check(new ChooseCompanyMainAccountManagerPermission(row.getAdvisorUser()))) {
              accessGranted = false;
              break;
            }
          }
        }
      }
      if (accessGranted) {
        baseSvc.storeAdvisorTable(formData);
        advisorUpdateDone = true;
      }
    }

    // Notifications are set whether or not anything was written.
    baseSvc.setNotifications(formData.getCompanyKey());

    // The change entry compares the snapshot with what was really written; if neither part was
    // written, no entry is made.
    if (companyUpdateDone && advisorUpdateDone) {
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getCompanyKey());
    }
    else if (!companyUpdateDone && advisorUpdateDone) {
      // Only the advisor table was written, so a deep copy of the old data with the submitted
      // advisor rows serves as the new state, and unwritten company edits are not logged as
      // changes.
      CompanyFormData newFormData = CoreUtility.createDeepCopyBySerializing(oldFormData);
      newFormData.getAdvisorTable().setRows(formData.getAdvisorTable().getRows());
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, formData.getCompanyKey());

    }
    else if (companyUpdateDone && !advisorUpdateDone) {
      // Only the company part was written, so the submitted data with the old advisor rows put
      // back is logged, and refused advisor edits are not recorded.
      CompanyFormData newFormData = CoreUtility.createDeepCopyBySerializing(formData);
      newFormData.getAdvisorTable().setRows(oldFormData.getAdvisorTable().getRows());
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, newFormData.getCompanyKey());

    }

    // An empty form data is returned; the caller gets no stored values back.
    return DomainRegistry.newFormData(CompanyFormData.class);
  }

  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    ICompanyBaseService baseSvc = SERVICES.getService(ICompanyBaseService.class);
    // isAssignableFrom matches the field data class and any subclass of it.
    if (CompanyFormData.ShortName.class.isAssignableFrom(changedField)) {
      baseSvc.checkCompanyShortName(formData.getShortName().getValue(), formData.getCompanyKey());
    }
    if (CompanyFormData.CompanyNo.class.isAssignableFrom(changedField)) {
      // A null or empty company number skips the check entirely.
      if (formData.getCompanyNo().getValue() != null && !"".equals(formData.getCompanyNo().getValue())) {
        baseSvc.checkCompanyNo(formData.getCompanyNo().getValue(), formData.getCompanyKey());
      }
    }
    return formData;
  }

  public boolean setCompanyInactive(com.drasavo.crm.shared.core.company.CompanyKey companyKey) throws ProcessingException {
    // This method and the simple getters below pass straight through to the base service with no
    // check at this level.
    return SERVICES.getService(ICompanyBaseService.class).setCompanyInactive(companyKey);
  }

  public boolean setMailingDisabledFlag(com.drasavo.crm.shared.core.company.CompanyKey companyKey) throws ProcessingException {
    return SERVICES.getService(ICompanyBaseService.class).setMailingDisabledFlag(companyKey);
  }

  public String getEmail(com.drasavo.crm.shared.core.company.CompanyKey companyKey) throws ProcessingException {
    return SERVICES.getService(ICompanyBaseService.class).getEmail(companyKey);
  }

  public void addCompanyToCurrentPartition(CompanyKey key) throws ProcessingException {
    // The partition uid comes from the current context, and the same uid is both checked for
    // permission and used for the link.
    Uid partitionUid = PartitionUid.get();
    if (!CoreAccess.check(new CreateCompanyPartitionPermission(partitionUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ICompanyBaseService.class).addCompanyToPartition(key, partitionUid);
  }

  public Uid getCompanyTypeUid(CompanyKey companyKey) throws ProcessingException {
    return SERVICES.getService(ICompanyBaseService.class).getCompanyTypeUid(companyKey);
  }

  public String[] getCompanyNames(CompanyKey companyKey) throws ProcessingException {
    return SERVICES.getService(ICompanyBaseService.class).getCompanyNames(companyKey);
  }

}
