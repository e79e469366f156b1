/*
 * Server entry point for merging two businesses: checks permission, validates the keys, holds a
 * semaphore on both businesses and hands the work to IMergeBusinessBaseService.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.IMergeBusinessProcessService;
import com.drasavo.crm.shared.core.business.MergeBusinessFormData;
import com.drasavo.crm.shared.core.business.MergeBusinessFormParam;
import com.drasavo.crm.shared.core.business.UpdateMergeBusinessPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeBusinessProcessService extends AbstractService implements IMergeBusinessProcessService {

  @Override
  public AbstractFormData load(MergeBusinessFormParam input) throws ProcessingException {
    // At load time only the partition-level quick check is made; store checks the permission again
    // with both business keys.
    if (!CoreAccess.quickCheck(UpdateMergeBusinessPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(MergeBusinessFormData.class);
    SERVICES.getService(IMergeBusinessBaseService.class).load(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    MergeBusinessFormData formData = (MergeBusinessFormData) formData0;

    if (!CoreAccess.check(new UpdateMergeBusinessPermission(formData.getOldBusiness().getValue(), formData.getNewBusiness().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // A missing old key or a merge of a business into itself is vetoed before any semaphore is
    // taken.
    if (formData.getOldBusiness().getValue() == null || formData.getOldBusiness().getValue().equals(formData.getNewBusiness().getValue())) {
      throw new VetoException(TEXTS.get("ActionAborted"));
    }

    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    SemaphoreToken oldBusinessSt = null;
    SemaphoreToken newBusinessSt = null;
    // Both businesses are held while the base store runs; if the second acquire fails, the finally
    // block still releases the first, and a token left null by a failed acquire is skipped.
    try {
      oldBusinessSt = semaphoreService.acquire(formData.getOldBusiness().getValue());
      newBusinessSt = semaphoreService.acquire(formData.getNewBusiness().getValue());
      SERVICES.getService(IMergeBusinessBaseService.class).store(formData);
    }
    finally {
      if (oldBusinessSt != null) {
        semaphoreService.release(oldBusinessSt);
      }
      if (newBusinessSt != null) {
        semaphoreService.release(newBusinessSt);
      }
    }

    // A fresh empty form data is returned rather than the submitted one.
    return DomainRegistry.newFormData(MergeBusinessFormData.class);
  }

}
