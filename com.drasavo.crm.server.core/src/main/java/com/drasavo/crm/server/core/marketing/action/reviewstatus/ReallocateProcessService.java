/*
 * Loads and stores the reallocate form, which moves a set of action recipients to another action.
 * Both calls first demand UpdateReallocatePermission for the current partition and veto otherwise.
 * storeReallocate hands the actual move to IReviewStatusSupportService.reallocate.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReallocateProcessService;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReallocateFormData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReallocateFormParam;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.UpdateReallocatePermission;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReallocateProcessService extends AbstractService implements IReallocateProcessService {

  @Override
  public AbstractFormData loadReallocate(ReallocateFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdateReallocatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // Only a null list is rejected here; an empty list passes through.
    if (param.getActionRecipientKeys() == null) {
      throw new ProcessingException("parameter actionRecipientKey not set");
    }

    ReallocateFormData formData = DomainRegistry.newFormData(ReallocateFormData.class);
    formData.setActionRecipientKeys(param.getActionRecipientKeys());
    formData.getOldAction().setValue(param.getOldActionKey());
    // If the old action exists and belongs to a campaign, the campaign comes from that action and
    // the old action stays as given. Otherwise the campaign comes from the parameter and the old
    // action is recomputed from the recipients.
    BsiAction action = JPA.get(BsiAction.class, param.getOldActionKey());
    if (action == null || action.getCampaignKey() == null) {
      formData.getCampaign().setValue(param.getCampaignKey());

      ActionKey oldAction = null;
      // Null keys are skipped. The first recipient fixes the candidate action, and any later
      // recipient of another action clears it and stops the scan. For example, recipients of
      // actions 5, 5 give 5, while 5, 7 give null, so the form then shows no old action.
      for (ActionRecipientKey arKey : param.getActionRecipientKeys()) {
        if (arKey == null) {
          continue;
        }
        BsiActionRecipient actionRecipient = JPA.get(BsiActionRecipient.class, arKey);
        if (oldAction == null) {
          oldAction = actionRecipient.getActionKey();
        }
        else {
          if (!oldAction.equals(actionRecipient.getActionKey())) {
            // not all action recipients are from the same action, so
            // old action is null.
            oldAction = null;
            break;
          }
        }
      }
      formData.getOldAction().setValue(oldAction);
      return formData;
    }
    else {
      formData.getCampaign().setValue(action.getCampaignKey());
    }
    return formData;
  }

  @Override
  public void storeReallocate(AbstractFormData abstractFormData) throws ProcessingException {
    ReallocateFormData formData = (ReallocateFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateReallocatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    if (formData.getActionRecipientKeys() == null || formData.getActionRecipientKeys().size() == 0) {
      // nothing to do
      return;
    }

    ActionKey oldActionKey = formData.getOldAction().getValue();
    ActionKey actionKey = formData.getNewAction().getValue();

    // CompareUtility treats two nulls as equal, so nothing is moved when the new action matches
    // the old one or both are unset. A null new action against a set old one still reaches
    // reallocate.
    if (!CompareUtility.equals(oldActionKey, actionKey)) {
      SERVICES.getService(IReviewStatusSupportService.class).reallocate(formData.getNewAction().getValue(), formData.getActionRecipientKeys());
    }
  }

}
