/*
 * Offers the link placeholders of a marketing action for email mail merges. It accepts only
 * person, company and dynamic legal entity domains, and only bind data with an action key and the
 * email channel. contributeDescriptors lists the names and descriptions from
 * IActionReactionServerUtilityService under a "Links" group. contributeValues asks the same
 * service for the values once the inherited hasContribution accepts the requested placeholders.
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

public class ActionReactionLinkPortalVariableExtension extends AbstractVariableExtension {

	@Override
	public boolean isAdminExtension() {
		return false;
	}

	@Override
	protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
		if (PersonKeyDescriptor.INSTANCE == keyDesc || CompanyKeyDescriptor.INSTANCE == keyDesc
		    || DynamicLegalEntityKeyDescriptor.INSTANCE == keyDesc) {
			return true;
		}
		return false;
	}

	@Override
	public boolean accept(BindData bindData) {
		if (super.accept(bindData) && bindData.getActionKey() != null
		    && bindData.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
			return true;
		}
		return false;
	}

	@Override
	public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
		// Each map entry becomes one variable: the key is the placeholder name and the value its
		// displayed description. The flag is passed as true, as in contributeValues.
		Map<String, String> descriptions = SERVICES.getService(IActionReactionServerUtilityService.class)
		    .getVariableDescription(bindData.getActionKey(), true);
		IVariableDescriptorNode parentNode = new VariableDescriptorGroupNode(TEXTS.get("Links"), TEXTS.get("Links"));
		rootNode.getChildNodes().add(parentNode);
		for (Map.Entry<String, String> entry : descriptions.entrySet()) {
			parentNode.getChildNodes().add(new VariableDescriptorNode(entry.getKey(), entry.getValue()));
		}
	}

	@Override
	public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
		// hasContribution receives the requested placeholder names and the bind data; when it
		// returns false, no service call is made.
		if (!hasContribution(placeholderValues.keySet(), bindData)) {
			return;
		}

		IActionReactionServerUtilityService service = SERVICES.getService(IActionReactionServerUtilityService.class);
		
		MailMergePreviewData mailMergePreviewData = null;
		// Without a communication key, the action, recipient and language from the bind data are
		// passed as preview data for computing the links. The recipient key must be a PersonKey
		// for the cast to succeed.
		if (bindData.getCommunicationKey() == null) {
			mailMergePreviewData = new MailMergePreviewData();
			mailMergePreviewData.setActionKey(bindData.getActionKey());
			mailMergePreviewData.setPersonKey((PersonKey) bindData.getRecipient().getRecipientKey());
			mailMergePreviewData.setLanguageUid(bindData.getLanguageUid());
		}
		
		// putAll overwrites any values already stored under the returned placeholder names.
		placeholderValues.putAll(service.getVariableValues(bindData.getActionKey(), true, bindData.getCommunicationKey(), mailMergePreviewData));
	}
}
