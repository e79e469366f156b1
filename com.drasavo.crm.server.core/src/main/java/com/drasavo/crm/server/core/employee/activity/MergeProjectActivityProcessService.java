/*
 * Server entry point for merging one project activity into another: each call checks update
 * permission first and then hands the work to IMergeProjectActivityBaseService, which does the
 * loading and storing. load checks the old activity key from the param before filling new form
 * data. store checks both the old and the new activity before storing. A failed check throws a
 * VetoException with a localized message, and nothing is delegated.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.IMergeProjectActivityProcessService;
import com.drasavo.crm.shared.core.employee.activity.MergeProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.MergeProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.UpdateMergeProjectActivityPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeProjectActivityProcessService extends AbstractService implements IMergeProjectActivityProcessService {

  @Override
  public AbstractFormData load(MergeProjectActivityFormParam param) throws ProcessingException {
    // Check Permission
    if (!CoreAccess.check(new UpdateMergeProjectActivityPermission(param.getOldProjectActivityKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The form data comes from DomainRegistry rather than a constructor, and the base service's
    // load fills it in place.
    AbstractFormData formData = DomainRegistry.newFormData(MergeProjectActivityFormData.class);
    SERVICES.getService(IMergeProjectActivityBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    // The cast expects a MergeProjectActivityFormData; any other subtype fails with a
    // ClassCastException before any permission is checked.
    MergeProjectActivityFormData formData = (MergeProjectActivityFormData) abstractFormData;

    // Check Permission
    if (!CoreAccess.check(new UpdateMergeProjectActivityPermission(formData.getOldProjectActivity().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // Both sides of the merge must pass the same update permission, so a user needs update rights
    // on the target activity as well as the source.
    if (!CoreAccess.check(new UpdateMergeProjectActivityPermission(formData.getNewProjectActivity().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IMergeProjectActivityBaseService.class).store(formData);

    // The caller gets fresh, empty form data, not the instance that was just stored.
    AbstractFormData retFormData = DomainRegistry.newFormData(MergeProjectActivityFormData.class);
    return retFormData;
  }
}
