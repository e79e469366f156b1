/*
 * Offers report placeholders for reaction attribute values recorded on the other actions of the
 * same campaign, and fills them for the recipient of the current communication.
 * contributeDescriptors builds the selectable tree: one group for the campaign, one subgroup per
 * other action and one leaf per reaction. contributeValues later resolves only the placeholders
 * already present in the map it is given. Both methods build keys through getPlaceholder, so a
 * placeholder chosen from the tree matches the key looked up when values are filled.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.DynamicLegalEntityKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class ActionReactionVariableExtension extends AbstractVariableExtension {
  private static final String PREFIX = "ActionReaction";

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    // The descriptors are compared by identity, so only the person, company and dynamic legal
    // entity singletons pass.
    if (keyDesc != PersonKeyDescriptor.INSTANCE && keyDesc != CompanyKeyDescriptor.INSTANCE && keyDesc != DynamicLegalEntityKeyDescriptor.INSTANCE) {
      return false;
    }

    return true;
  }

  @Override
  public boolean accept(BindData bindData) {
    // Both methods below read the action key, and contributeDescriptors dereferences it without a
    // null check, so the extension must be rejected here when it is missing.
    if (super.accept(bindData) && bindData.getActionKey() != null && bindData.getMessageChannelUid() != null) {
      return true;
    }

    return false;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
    BsiAction action = JPA.get(BsiAction.class, bindData.getActionKey());
    BsiCampaign campaign = JPA.get(BsiCampaign.class, action.getCampaignKey());

    String nodeName = StringUtility.join(" - ", TEXTS.get("ReactionValues"), campaign.getDisplayName());
    IVariableDescriptorNode reactionsRootNode = new VariableDescriptorGroupNode(nodeName, nodeName);
    rootNode.getChildNodes().add(reactionsRootNode);
    // One group node per other action of the campaign, holding its reaction placeholders
    for (Object[] campaignAction : getActionsInSameCampaign(action.getCampaignKey())) {
      ActionKey actionKey = (ActionKey) campaignAction[0];
      String actionName = (String) campaignAction[1];

      // The current action is skipped, so the tree offers reactions from the other actions of the
      // campaign only.
      if (bindData.getActionKey().equals(actionKey)) {
        continue;
      }

      IVariableDescriptorNode parentNode = new VariableDescriptorGroupNode(actionName, actionName);

      for (ActionReactionKey reactionKey : getReactionKeys(actionKey)) {
        String label = CoreUtility.getCodeText(reactionKey.getReactionAttributeUid());

        // A reaction whose attribute has no code text gets no leaf, because the label would be
        // blank.
        if (StringUtility.isNullOrEmpty(label)) {
          continue;
        }

        parentNode.getChildNodes().add(new VariableDescriptorNode(getPlaceholder(reactionKey), label));
      }

      // Actions left with no labelled reactions are not added, so the tree never shows an empty
      // group.
      if (!parentNode.getChildNodes().isEmpty()) {
        reactionsRootNode.getChildNodes().add(parentNode);
      }
    }
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    CommunicationReactionAttributeCodeType reactionAttributeCodeType = CODES.getCodeType(CommunicationReactionAttributeCodeType.class);
    boolean hasPalceholders = false;

    // These are the reactions of every action in the campaign, including the current one. The scan
    // stops at the first placeholder the map already requests, so the service lookups and
    // recipient queries below run only when a value is needed.
    List<ActionReactionKey> reactionKeysInSameCampaign = getReactionKeysInSameCampaign(bindData.getActionKey());
    for (ActionReactionKey reactionKey : reactionKeysInSameCampaign) {
      String placeholder = getPlaceholder(reactionKey);

      if (placeholderValues.containsKey(placeholder)) {
        hasPalceholders = true;
        break;
      }
    }

    if (!hasPalceholders) {
      return;
    }

    IAssignReactionBaseService reactionSvc = SERVICES.getService(IAssignReactionBaseService.class);
    IReviewStatusSupportService reviewSvc = SERVICES.getService(IReviewStatusSupportService.class);
    // Only the first recipient linked to this communication is used, and without one no
    // placeholder is filled.
    List<BsiActionRecipient> actionRecipients = BsiActionRecipient.find(null, bindData.getCommunicationKey());
    if (actionRecipients == null || actionRecipients.size() == 0) {
      return;
    }

    BsiActionRecipient actionRecipient = actionRecipients.get(0);
    for (ActionReactionKey reactionKey : reactionKeysInSameCampaign) {
      String placeholder = getPlaceholder(reactionKey);

      if (placeholderValues.containsKey(placeholder)) {
        // The recipient on the other action is matched by the same person, company and role as the
        // current recipient.
        ActionRecipientBean recipientBean = new ActionRecipientBean(reactionKey.getActionKey(),
            actionRecipient.getPersonKey(),
            actionRecipient.getCompanyKey(),
            actionRecipient.getRoleUid());
        BsiActionRecipient otherActionRecipient = reviewSvc.findExactActionRecipient(recipientBean);
        // Reaction values are loaded per communication, so a recipient whose item is not a
        // communication is skipped. The placeholder then keeps whatever value the map already
        // held.
        if (otherActionRecipient == null || !(otherActionRecipient.getItemKey() instanceof CommunicationKey)) {
          continue;
        }

        AttributeCode attributeCode = reactionAttributeCodeType.getCode(reactionKey.getReactionAttributeUid());
        if (attributeCode == null) {
          continue;
        }

        // The map holds exactly one entry, so after loading, the first value read below is the
        // bean for this attribute.
        Map<Uid, AttributeBean> attributes = new HashMap<Uid, AttributeBean>();
        attributes.put(reactionKey.getReactionAttributeUid(), new AttributeBean(attributeCode.getAttributeDefinition()));

        reactionSvc.loadReactionAttributeValues((CommunicationKey) otherActionRecipient.getItemKey(), attributes);

        placeholderValues.put(placeholder, new PlaceholderValue(attributes.values().iterator().next().getDisplayText()));
      }
    }
  }

  /**
   * For an action key unwrapping to 12 and an attribute uid unwrapping to 34, the result is
   * "ActionReaction12;34". The action part keeps keys from different actions apart when they share
   * an attribute.
   */
  protected String getPlaceholder(ActionReactionKey reactionKey) {
    return new StringBuilder().append(PREFIX).append(reactionKey.getActionKey().unwrap()).append(";").append(reactionKey.getReactionAttributeUid().unwrap()).toString();
  }

  protected List<Object[]> getActionsInSameCampaign(CampaignKey campaignKey) {
    CoreBinds binds = new CoreBinds();
    BsiAction_aliased action = new BsiAction_aliased("a");
    BsiCampaign_aliased campaign = new BsiCampaign_aliased("c");

    // The selected column order must match the casts in contributeDescriptors, with the key first
    // and the name second.
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        action.key, // 0
        action.displayName) // 1
        .from(action.TABLE)
        .joinImplicit(action.joinCampaign, campaign.ALIAS)
        .where(QL.eq(campaign.key, binds.setCampaignKey(campaignKey))))).list();
  }

  protected List<ActionReactionKey> getReactionKeys(ActionKey actionKey) {
    CoreBinds binds = new CoreBinds();

    // This query uses string names for the entity and its fields rather than aliased metadata, and
    // returns the reaction keys of the single given action.
    return binds.applyQueryParameters(JPA.createSQL92Query(ActionReactionKey.class, QL.select("compositeKey")
        .from("BsiActionReaction")
        .where(QL.eq("actionKey", binds.setActionKey(actionKey))))).list();
  }

  protected List<ActionReactionKey> getReactionKeysInSameCampaign(ActionKey actionKey) {
    CoreBinds binds = new CoreBinds();
    BsiActionReaction_aliased reaction = new BsiActionReaction_aliased("r");
    BsiAction_aliased action = new BsiAction_aliased("a");
    BsiCampaign_aliased campaign = new BsiCampaign_aliased("c");
    BsiAction_aliased action2 = new BsiAction_aliased("a2");

    // The joins go from the reaction to its action, then to that action's campaign, then to all
    // actions of the campaign. The filter on the second action alias keeps the reactions of every
    // action that shares a campaign with the given one.
    return binds.applyQueryParameters(JPA.createSQL92Query(ActionReactionKey.class, QL.select(reaction.compositeKey)
        .from(reaction.TABLE)
        .joinImplicit(reaction.joinAction, action.ALIAS)
        .joinImplicit(action.joinCampaign, campaign.ALIAS)
        .joinImplicit(campaign.joinActions, action2.ALIAS)
        .where(QL.eq(action2.key, binds.setActionKey(actionKey))))).list();
  }
}
