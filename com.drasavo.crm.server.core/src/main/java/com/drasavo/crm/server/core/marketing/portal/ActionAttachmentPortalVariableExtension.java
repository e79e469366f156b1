/*
 * Offers an "Attachments" placeholder for email mail merges tied to a marketing action.
 * acceptDomainKeyDescriptor and accept restrict it to person, company and dynamic legal entity
 * domains, and to bind data with an action key and the email channel. contributeDescriptors shows
 * one group holding a single variable in the placeholder tree. contributeValues fills the value
 * from IActionReactionServerUtilityService, but only when the placeholder is requested.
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

public class ActionAttachmentPortalVariableExtension extends AbstractVariableExtension {
  /**
   * Used both as the placeholder key and as the text key for the displayed labels.
   */
  private static final String PLACEHOLDER_NAME = "Attachments";

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    if (PersonKeyDescriptor.INSTANCE == keyDesc || CompanyKeyDescriptor.INSTANCE == keyDesc || DynamicLegalEntityKeyDescriptor.INSTANCE == keyDesc) {
      return true;
    }
    return false;
  }

  @Override
  public boolean accept(BindData bindData) {
    // Requires the inherited check to pass, plus an action key and the email message channel;
    // other channels get no attachment placeholder.
    if (super.accept(bindData) && bindData.getActionKey() != null && bindData.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
      return true;
    }
    return false;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootVariableNode, BindData bindData) throws ProcessingException {
    IVariableDescriptorNode parentNode = new VariableDescriptorGroupNode(TEXTS.get(PLACEHOLDER_NAME), TEXTS.get(PLACEHOLDER_NAME));
    rootVariableNode.getChildNodes().add(parentNode);
    parentNode.getChildNodes().add(new VariableDescriptorNode(PLACEHOLDER_NAME, TEXTS.get(PLACEHOLDER_NAME)));
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
	// The map's keys are the placeholders in use; when "Attachments" is absent, no service call is
	// made.
	if (!placeholderValues.containsKey(PLACEHOLDER_NAME)) {
      return;
    }
    
    IActionReactionServerUtilityService service = SERVICES.getService(IActionReactionServerUtilityService.class);
    
    MailMergePreviewData mailMergePreviewData = null;
    // Without a communication key there is no sent message, so the action, recipient and language
    // from the bind data are passed as preview data. The recipient key must be a PersonKey here
    // for the cast to succeed.
    if (bindData.getCommunicationKey() == null) {
      mailMergePreviewData = new MailMergePreviewData();
      mailMergePreviewData.setActionKey(bindData.getActionKey());
      mailMergePreviewData.setPersonKey((PersonKey)bindData.getRecipient().getRecipientKey());
      mailMergePreviewData.setLanguageUid(bindData.getLanguageUid());
    }
    
    PlaceholderValue links = service.getAttachmentLinks(bindData.getActionKey(), bindData.getCommunicationKey(), bindData.getLanguageUid(), mailMergePreviewData, bindData.isWebPage());
    // The result replaces anything already stored under "Attachments".
    placeholderValues.put(PLACEHOLDER_NAME, links);
  }
}
