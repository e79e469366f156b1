/*
 * Supplies reaction variables for an action's web pages that are sent by e-mail. accept gates the
 * extension on the base check, an action key, the web page flag and the e-mail channel, and
 * acceptDomainKeyDescriptor limits it to person, company and dynamic legal entity keys.
 * contributeDescriptors and contributeValues both ask the reaction utility service, the first for
 * variable names and descriptions and the second for their values.
 */
package com.drasavo.crm.server.core.marketing.portal;

import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.company.CompanyKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.DynamicLegalEntityKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

/**
 * Provides the reaction variables of an action for web pages sent by e-mail.
 */
public class ActionReactionPortalVariableExtension extends AbstractVariableExtension {

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    // Descriptors are compared by identity with the singleton INSTANCE fields, so any other
    // descriptor, null included, is rejected.
    if (PersonKeyDescriptor.INSTANCE != keyDesc && CompanyKeyDescriptor.INSTANCE != keyDesc
        && DynamicLegalEntityKeyDescriptor.INSTANCE != keyDesc) {
      return false;
    }
    return true;
  }

  @Override
  public boolean accept(BindData bindData) {
    // All four conditions must hold; for example, a web page for an action sent over a non-e-mail
    // channel yields false.
    if (super.accept(bindData) && bindData.getActionKey() != null && bindData.isWebPage() && bindData.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
      return true;
    }
    return false;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
    // Keys become variable names and values their descriptions; the flag is passed as false here,
    // just as in contributeValues.
    Map<String, String> descriptions = SERVICES.getService(IActionReactionServerUtilityService.class).getVariableDescription(bindData.getActionKey(), false);
    // The group is added even when the description map is empty, which leaves an empty Reactions
    // node.
    IVariableDescriptorNode parentNode = new VariableDescriptorGroupNode(TEXTS.get("Reactions"), TEXTS.get("Reactions"));
    rootNode.getChildNodes().add(parentNode);
    for (Map.Entry<String, String> entry : descriptions.entrySet()) {
      parentNode.getChildNodes().add(new VariableDescriptorNode(entry.getKey(), entry.getValue()));
    }
  }

  @Override
  public void contributeValues(java.util.Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    // Returns without calling the service when none of the requested placeholders belong to this
    // extension.
    if (!hasContribution(placeholderValues.keySet(), bindData)) {
      return;
    }
    IActionReactionServerUtilityService service = SERVICES.getService(IActionReactionServerUtilityService.class);
    MailMergePreviewData mailMergePreviewData = null;
    // With no communication key, preview data is built from the action, the recipient and the
    // language, and the recipient key is expected to be a PersonKey.
    if (bindData.getCommunicationKey() == null) { //preview mode
      mailMergePreviewData = new MailMergePreviewData();
      mailMergePreviewData.setActionKey(bindData.getActionKey());
      mailMergePreviewData.setPersonKey((PersonKey) bindData.getRecipient().getRecipientKey());
      mailMergePreviewData.setLanguageUid(bindData.getLanguageUid());
    }
    // putAll overwrites existing entries that have the same names; outside preview mode the
    // preview data passed is null.
    placeholderValues.putAll(service.getVariableValues(bindData.getActionKey(), false, bindData.getCommunicationKey(), mailMergePreviewData));
  }

}
