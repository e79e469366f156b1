/*
 * Checks create permission for the current partition and then delegates form preparation to the
 * reaction base service. prepareCreate returns one prepared form. importReactionGroup returns one
 * form for each default reaction whose parent key equals the given group Uid, and each of those
 * forms is set to that predefined reaction.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.CreateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.DefaultReactionLookupCall;
import com.drasavo.crm.shared.core.marketing.action.IActionReactionProcessService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionReactionProcessService extends AbstractService implements IActionReactionProcessService {

  public AbstractFormData prepareCreate(ActionReactionFormParam param) throws ProcessingException {
    // Callers without CreateActionPermission in the current partition get a VetoException with a
    // translated message before any form is built.
    if (!CoreAccess.quickCheck(CreateActionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(ActionReactionFormData.class);
    SERVICES.getService(IActionReactionBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  public AbstractFormData[] importReactionGroup(Uid reactionGroupUid, ActionReactionFormParam param) throws ProcessingException {
    if (!CoreAccess.quickCheck(CreateActionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    List<AbstractFormData> result = new ArrayList<>();
    IActionReactionBaseService baseService = SERVICES.getService(IActionReactionBaseService.class);
    DefaultReactionLookupCall call = new DefaultReactionLookupCall();
    // Fetches all default reactions and keeps the children of the group. An unknown group, or one
    // with no children, gives an empty array.
    for (LookupRow lr : call.getDataByAll()) {
      if (CompareUtility.equals(lr.getParentKey(), reactionGroupUid)) {
        ActionReactionFormData formData = DomainRegistry.newFormData(ActionReactionFormData.class);
        // prepareCreate runs first, and its choice is then overridden. Even when the param has a
        // link type, each form is switched to the predefined reaction from the lookup row.
        baseService.prepareCreate(param, formData);
        formData.getUsePredefinedReaction().setValue(true);
        formData.getPredefinedReaction().setValue((Uid) lr.getKey());
        result.add(formData);
      }
    }

    return result.toArray(new AbstractFormData[result.size()]);
  }

}
