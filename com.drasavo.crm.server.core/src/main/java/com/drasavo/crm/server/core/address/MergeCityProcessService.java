/*
 * Guards the city merge with permission and input checks before handing it to
 * IMergeCityBaseService. load checks only the update-merge permission for the current partition,
 * then returns form data filled by the base service. store checks the permission for the chosen
 * pair of cities and whether the pair is valid, runs the merge, and returns new empty form data.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.IMergeCityProcessService;
import com.drasavo.crm.shared.core.address.MergeCityFormData;
import com.drasavo.crm.shared.core.address.MergeCityFormParam;
import com.drasavo.crm.shared.core.address.UpdateMergeCityPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeCityProcessService extends AbstractService implements IMergeCityProcessService {

  @Override
  public AbstractFormData load(MergeCityFormParam param) throws ProcessingException {
    // quickCheck tests the permission class for the current partition without any city values.
    if (!CoreAccess.quickCheck(UpdateMergeCityPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    MergeCityFormData formData = DomainRegistry.newFormData(MergeCityFormData.class);
    SERVICES.getService(IMergeCityBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    MergeCityFormData formData = (MergeCityFormData) abstractFormData;

    performStoreChecks(formData);

    SERVICES.getService(IMergeCityBaseService.class).store(formData);
    // A fresh MergeCityFormData goes back instead of the submitted one, so no city values are
    // returned after the merge.
    return DomainRegistry.newFormData(MergeCityFormData.class);
  }

  protected void performStoreChecks(MergeCityFormData formData) throws ProcessingException {

    if (!CoreAccess.check(new UpdateMergeCityPermission(formData.getOldCity().getValue(), formData.getNewCity().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // Aborts when the old city is missing or equals the new one; for example, merging city 5 into
    // city 5 is vetoed with ActionAborted.
    if (formData.getOldCity().getValue() == null || formData.getOldCity().getValue().equals(formData.getNewCity().getValue())) {
      throw new VetoException(TEXTS.get("ActionAborted"));
    }
  }

}
