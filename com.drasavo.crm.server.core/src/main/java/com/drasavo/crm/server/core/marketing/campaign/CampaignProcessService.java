/*
 * Provides permission-checked entry points for campaign forms, each delegating the actual work to
 * ICampaignBaseService. Each method checks a permission first and answers a failed check with a
 * localized VetoException before any data is touched. create and store return fresh form data
 * carrying only the campaign key. load can also try to take a semaphore lock. A failed lock still
 * loads the form and records the lock holder in it. remove deletes only the keys the caller may
 * delete.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.CreateCampaignPermission;
import com.drasavo.crm.shared.core.marketing.campaign.DeleteCampaignPermission;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignProcessService;
import com.drasavo.crm.shared.core.marketing.campaign.ReadCampaignPermission;
import com.drasavo.crm.shared.core.marketing.campaign.UpdateCampaignPermission;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CampaignProcessService extends AbstractService implements ICampaignProcessService {

  public AbstractFormData prepareCreate(CampaignFormParam param) throws ProcessingException {
    // A quick class-level check scoped to the current partition, since no campaign or responsible
    // user exists yet.
    if (!CoreAccess.quickCheck(CreateCampaignPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CampaignFormData.class);
    SERVICES.getService(ICampaignBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    CampaignFormData f = (CampaignFormData) formData;

    // The create permission is built from the responsible user chosen in the form, so the check
    // depends on who is assigned.
    if (!CoreAccess.check(new CreateCampaignPermission(f.getResponsible().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(ICampaignBaseService.class).create(formData);
    // Only the new key is returned; the base create has written it into the submitted form data.
    CampaignFormData retFormData = DomainRegistry.newFormData(CampaignFormData.class);
    retFormData.setCampaignKey(f.getCampaignKey());
    return retFormData;
  }

  public AbstractFormData load(CampaignFormParam param) throws ProcessingException {
    // The read permission is checked before the null-key check, so it is built with whatever key
    // the parameter holds, null included.
    if (!CoreAccess.check(new ReadCampaignPermission(param.getCampaignKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    if (param.getCampaignKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    CampaignFormData formData = DomainRegistry.newFormData(CampaignFormData.class);
    // Locking is attempted only when requested. A VetoException from acquire clears the semaphore
    // and fills the locked-by box, and the load then goes on without a lock.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getCampaignKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }
    SERVICES.getService(ICampaignBaseService.class).load(param, formData);
    if (formData.getCampaignKey() == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Campaign")));
    }
    return formData;
  }

  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    CampaignFormData f = (CampaignFormData) formData;

    // Update rights are checked per campaign key, unlike create, which checks the responsible
    // user.
    if (!CoreAccess.check(new UpdateCampaignPermission(f.getCampaignKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICampaignBaseService.class).store(formData);
    // As in create, the caller gets back only the key, not the stored values.
    CampaignFormData newFormData = DomainRegistry.newFormData(CampaignFormData.class);
    newFormData.setCampaignKey(f.getCampaignKey());
    return newFormData;

  }

  public int remove(CampaignKey... campaignKeys) throws ProcessingException {

    // A null or empty argument returns 0 without any permission check or semaphore use.
    if (campaignKeys == null || campaignKeys.length == 0) {
      return 0;
    }

    List<CampaignKey> filteredCampaignKeys = new ArrayList<>();
    for (CampaignKey campaignKey : campaignKeys) {
      // Keys without delete permission are dropped silently. For example, with three keys of which
      // one is allowed, one key goes on, and the veto comes only when none are allowed.
      if (CoreAccess.check(new DeleteCampaignPermission(campaignKey))) {
        filteredCampaignKeys.add(campaignKey);
      }
    }
    if (filteredCampaignKeys.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // Removal is never forced from here; the count comes from the base service's runnable.
    return SERVICES.getService(ICampaignBaseService.class).remove(false, filteredCampaignKeys.toArray(new CampaignKey[filteredCampaignKeys.size()]));
  }

}
