/*
 * Permission-checked entry points for installed-base records. Each checks the matching read,
 * create, update or delete permission and then delegates to IInstalledBaseBaseService. Form data
 * objects come from the domain registry and are filled by the base service. A failed check throws
 * VetoException with a localized message. The exception is removal of several keys, where keys the
 * user may not delete are skipped instead.
 */
package com.drasavo.crm.server.core.company.installedbase;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.installedbase.CreateInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.DeleteInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.IInstalledBaseProcessService;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseFormData;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseFormParam;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;
import com.drasavo.crm.shared.core.company.installedbase.ReadInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.UpdateInstalledBasePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class InstalledBaseProcessService extends AbstractService implements IInstalledBaseProcessService {

  @Override
  public AbstractFormData load(InstalledBaseFormParam param) throws org.eclipse.scout.commons.exception.ProcessingException {
    // Read permission is scoped to the specific record key in the param.
    if (!CoreAccess.check(new ReadInstalledBasePermission(param.getInstalledBaseKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    InstalledBaseFormData formData = DomainRegistry.newFormData(InstalledBaseFormData.class);

    SERVICES.getService(IInstalledBaseBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData prepareCreate(InstalledBaseFormParam param) throws org.eclipse.scout.commons.exception.ProcessingException {
    // Create permission is scoped to the company key of the param, because no record key exists
    // yet.
    if (!CoreAccess.check(new CreateInstalledBasePermission(param.getCompanyKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    InstalledBaseFormData formData = DomainRegistry.newFormData(InstalledBaseFormData.class);

    SERVICES.getService(IInstalledBaseBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws org.eclipse.scout.commons.exception.ProcessingException {
    InstalledBaseFormData formData = (InstalledBaseFormData) abstractFormData;
    // Checked again against the company chosen on the submitted form, which may differ from the
    // one used in prepareCreate.
    if (!CoreAccess.check(new CreateInstalledBasePermission(formData.getCompany().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IInstalledBaseBaseService.class).create(formData);

    // The returned form data carries only the new key, not the submitted field values.
    InstalledBaseFormData retFormData = DomainRegistry.newFormData(InstalledBaseFormData.class);
    retFormData.setInstalledBaseKey(formData.getInstalledBaseKey());

    return retFormData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws org.eclipse.scout.commons.exception.ProcessingException {
    InstalledBaseFormData formData = (InstalledBaseFormData) abstractFormData;
    // Checked against the key already held in the form data, which is the record's previous key;
    // store may then move the record to a new key.
    if (!CoreAccess.check(new UpdateInstalledBasePermission(formData.getInstalledBaseKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IInstalledBaseBaseService.class).store(formData);
    return formData;
  }

  /**
   * A null company returns 0. Otherwise every record of the company is found, with null passed as
   * the second find argument, and its key goes through remove, so delete permission is still
   * checked per record.
   */
  public int removeAll(CompanyKey companyKey) throws org.eclipse.scout.commons.exception.ProcessingException {
    if (companyKey == null) {
      return 0;
    }

    List<InstalledBaseKey> installedBase = new ArrayList<InstalledBaseKey>();
    for (BsiInstalledBase bsiInstalledBase : BsiInstalledBase.find(companyKey, null)) {
      installedBase.add(bsiInstalledBase.getCompositeKey());
    }
    return remove(installedBase.toArray(new InstalledBaseKey[installedBase.size()]));
  }

  @Override
  public int remove(InstalledBaseKey... keys) throws org.eclipse.scout.commons.exception.ProcessingException {
    if (keys != null && keys.length != 0) {
      List<InstalledBaseKey> installedBaseKey = new ArrayList<InstalledBaseKey>();
      for (InstalledBaseKey key : keys) {
        // Keys the user may not delete are dropped from the list silently.
        if (CoreAccess.check(new DeleteInstalledBasePermission(key))) {
          installedBaseKey.add(key);
        }
      }
      // The veto fires only when exactly one key was requested and it was denied. With several
      // keys, denied ones are skipped: three keys with one denied delete two and return 2.
      if (keys.length == 1 && installedBaseKey.size() == 0) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
      return SERVICES.getService(IInstalledBaseBaseService.class).remove(installedBaseKey.toArray(new InstalledBaseKey[installedBaseKey.size()]));
    }
    return 0;
  }
}
