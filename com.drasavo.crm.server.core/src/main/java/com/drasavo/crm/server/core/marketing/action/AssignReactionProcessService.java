/*
 * Checks permissions on the server before handing reaction assignment, reaction removal and
 * reaction-form loading to IAssignReactionBaseService. assignReaction and removeReaction follow
 * the same sequence. A null or empty key array returns 0. Next comes a coarse check of the update
 * permission for the current partition, then a per-communication check. The form data's key array
 * is then narrowed in place to the permitted keys and passed on. loadAssignReactionForm copies the
 * communication and action keys from the param into new form data, fills its reaction table
 * through the base service, and vetoes when that table stays empty.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.AssignReactionFormData;
import com.drasavo.crm.shared.core.communication.AssignReactionFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.UpdateCommunicationPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.IAssignReactionProcessService;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AssignReactionProcessService extends AbstractService implements IAssignReactionProcessService {

  @Override
  public int assignReaction(AbstractFormData formData) throws ProcessingException {
    // The cast fails with a ClassCastException for any other form data type.
    AssignReactionFormData data = (AssignReactionFormData) formData;
    // Returns before any permission check, so an empty selection never produces a veto.
    if ((data.getCommunicationKeys() == null) || (data.getCommunicationKeys().length == 0)) {
      return 0;
    }
    // Partition-level check on the permission class alone; failing it vetoes the whole call before
    // any key is examined.
    if (!CoreAccess.quickCheck(UpdateCommunicationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // keep only the communications the user may update
    List<CommunicationKey> communications = new LinkedList<CommunicationKey>();
    // Keys that fail their own check are dropped silently: of keys A, B and C with only B denied,
    // A and C go on.
    for (CommunicationKey key : data.getCommunicationKeys()) {
      if (CoreAccess.check(new UpdateCommunicationPermission(key))) {
        communications.add(key);
      }
    }
    // Vetoes only when every key was dropped; a partly permitted selection proceeds with the
    // remainder.
    if (communications.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    else {
      // Overwrites the caller's form data, so the base service, and the caller afterwards, see
      // only the permitted keys.
      data.setCommunicationKeys(communications.toArray(new CommunicationKey[communications.size()]));
    }
    return SERVICES.getService(IAssignReactionBaseService.class).assignReaction(data);
  }

  @Override
  public AbstractFormData loadAssignReactionForm(AssignReactionFormParam fparam) throws ProcessingException {
    if (!CoreAccess.quickCheck(UpdateCommunicationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // fparam is used without a null check.
    AssignReactionFormData formData = DomainRegistry.newFormData(AssignReactionFormData.class);
    formData.setCommunicationKeys(fparam.getCommunicationKeys());
    formData.setActionKey(fparam.getActionKey());

    // The communication key is left null, so the table load gets only the action key and the
    // partition.
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setCommunicationKey(null);
    param.setActionKey(fparam.getActionKey());
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(param, formData.getReactionTable());
    // Refuses to open the form when the action offers no reactions to choose from.
    if (formData.getReactionTable().getRowCount() == 0) {
      throw new VetoException(TEXTS.get("NoReactionsDefined"));
    }
    return formData;
  }

  @Override
  public int removeReaction(AbstractFormData formData) throws ProcessingException {
    AssignReactionFormData data = (AssignReactionFormData) formData;

    if ((data.getCommunicationKeys() == null) || (data.getCommunicationKeys().length == 0)) {
      return 0;
    }
    if (!CoreAccess.quickCheck(UpdateCommunicationPermission.class, PartitionUid.get())) {
      // Uses a delete message here, while the veto for an all-denied selection below reuses the
      // change message.
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // keep only the communications the user may update
    List<CommunicationKey> communications = new LinkedList<CommunicationKey>();
    for (CommunicationKey key : data.getCommunicationKeys()) {
      if (CoreAccess.check(new UpdateCommunicationPermission(key))) {
        communications.add(key);
      }
    }
    if (communications.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    else {
      data.setCommunicationKeys(communications.toArray(new CommunicationKey[communications.size()]));
    }
    return SERVICES.getService(IAssignReactionBaseService.class).removeReaction(data);
  }
}
