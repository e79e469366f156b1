/*
 * Server entry point for bulk business edits: checks the partition-level permission on load and on
 * store and delegates to IMultiBusinessBaseService.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.IMultiBusinessProcessService;
import com.drasavo.crm.shared.core.business.MultiBusinessFormData;
import com.drasavo.crm.shared.core.business.MultiBusinessFormParam;
import com.drasavo.crm.shared.core.business.UpdateMultiBusinessPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MultiBusinessProcessService extends AbstractService implements IMultiBusinessProcessService {

  @Override
  public AbstractFormData load(MultiBusinessFormParam input) throws ProcessingException {

    // Both load and store check the permission, so a store call is refused even without a prior
    // load.
    if (!CoreAccess.check(new UpdateMultiBusinessPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(MultiBusinessFormData.class);
    SERVICES.getService(IMultiBusinessBaseService.class).load(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    MultiBusinessFormData formData = (MultiBusinessFormData) formData0;
    if (!CoreAccess.check(new UpdateMultiBusinessPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // Without business keys there is nothing to edit, so the base service is not called and an
    // empty form data is returned.
    if (formData.getBusinessKeys() == null || formData.getBusinessKeys().length == 0) {
      return DomainRegistry.newFormData(MultiBusinessFormData.class);
    }
    SERVICES.getService(IMultiBusinessBaseService.class).store(formData0);
    // The caller receives fresh empty form data, not the submitted edits.
    return DomainRegistry.newFormData(MultiBusinessFormData.class);
  }

}
