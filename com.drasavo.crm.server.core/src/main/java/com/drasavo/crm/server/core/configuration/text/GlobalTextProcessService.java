/*
 * Guards each create, load, store and remove of a global text with a partition-scoped permission
 * check, then delegates the work to IGlobalTextBaseService looked up through SERVICES. Load needs
 * the read permission, while prepareCreate, create, store and remove need the update permission. A
 * failed check throws a VetoException with a localized message before the delegate is called. Form
 * data objects are obtained from DomainRegistry rather than constructed directly.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormParam;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextProcessService;
import com.drasavo.crm.shared.core.configuration.text.ReadGlobalTextPermission;
import com.drasavo.crm.shared.core.configuration.text.UpdateGlobalTextPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class GlobalTextProcessService extends AbstractService implements IGlobalTextProcessService {

  @Override
  public AbstractFormData prepareCreate(GlobalTextFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdateGlobalTextPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // An empty form data is handed to the delegate together with the parameter to populate.
    AbstractFormData formData = DomainRegistry.newFormData(GlobalTextFormData.class);
    SERVICES.getService(IGlobalTextBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    // The cast runs before the permission check, so data of the wrong type fails with
    // ClassCastException even for an unauthorized caller.
    GlobalTextFormData formData = (GlobalTextFormData) data;
    if (!CoreAccess.check(new UpdateGlobalTextPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IGlobalTextBaseService.class).create(formData);
    // Only the key of the created record is copied into a fresh form data; no other field of the
    // input is returned.
    GlobalTextFormData retformData = DomainRegistry.newFormData(GlobalTextFormData.class);
    retformData.setKey(formData.getKey());
    return retformData;
  }

  @Override
  public AbstractFormData load(GlobalTextFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadGlobalTextPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(GlobalTextFormData.class);
    SERVICES.getService(IGlobalTextBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    GlobalTextFormData formData = (GlobalTextFormData) data;
    if (!CoreAccess.check(new UpdateGlobalTextPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // A store needs an existing record key; a null key is rejected with a plain
    // ProcessingException rather than a veto.
    if (formData.getKey() == null) {
      throw new ProcessingException("key is null");
    }

    SERVICES.getService(IGlobalTextBaseService.class).store(formData);
    // The caller gets back a new empty form data, not the values just stored.
    formData = DomainRegistry.newFormData(GlobalTextFormData.class);
    return formData;
  }

  @Override
  public int remove(GlobalTextKey... keys) throws ProcessingException {
    if (!CoreAccess.check(new UpdateGlobalTextPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    int ret = SERVICES.getService(IGlobalTextBaseService.class).remove(keys);
    // Only a single-key remove that deletes nothing is vetoed. With several keys any count is
    // returned as is, e.g. 3 keys with 1 deleted returns 1.
    if (keys.length == 1 && ret == 0) {
      throw new VetoException(TEXTS.get("TheDataRecordCannotBeDeleted"));
    }
    return ret;
  }
}
