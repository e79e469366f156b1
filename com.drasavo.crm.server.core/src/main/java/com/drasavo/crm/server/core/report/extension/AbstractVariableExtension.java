/*
 * Provides default applicability checks for variable extensions against BindData. It also tests
 * whether an extension contributes any of a given set of placeholder names by walking the
 * descriptor tree it builds.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Basissklasse für VariableExtensions mit Implementation von accept, abhängig von vererbten Methoden {@link #isSenderRequired(IDomainKeyDescriptor itemKeyDescriptor)}, {@link #isRecipientRequired(IDomainKeyDescriptor itemKeyDescriptor)} und {@link #acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc)}
 */
public abstract class AbstractVariableExtension implements IVariableExtension {

	/**
	 * Rejects when a required recipient or sender is absent, then defers to
	 * acceptDomainKeyDescriptor. With the defaults below nothing is required, so every BindData is
	 * accepted.
	 */
	@Override
	public boolean accept(final BindData bd) {
		if (isRecipientRequired(bd.getDomainKeyDescriptor()) && bd.getRecipient() == null) {
			return false;
		}

		if (isRecipientRequired(bd.getDomainKeyDescriptor()) && bd.getRecipient() == null) {
			return false;
		}

		if (isSenderRequired(bd.getDomainKeyDescriptor()) && bd.getSender() == null) {
			return false;
		}

		if (!acceptDomainKeyDescriptor(bd.getDomainKeyDescriptor())) { return false; }

		return true;
	}

	protected boolean isSenderRequired(final IDomainKeyDescriptor itemKeyDescriptor) {
		return false;
	}

	protected boolean isRecipientRequired(final IDomainKeyDescriptor itemKeyDescriptor) {
		return false;
	}

	protected boolean acceptDomainKeyDescriptor(final IDomainKeyDescriptor keyDesc) {
		return true;
	}

	/**
	 * Builds a fresh descriptor tree via contributeDescriptors, flattens its names and returns
	 * true on the first shared name. For placeholders {a, b} and contributed {b} the result is
	 * true; an empty placeholder set gives false.
	 */
	protected boolean hasContribution(final Set<String> placeholderNames, final BindData bindData) throws ProcessingException {
		VariableDescriptorGroupNode root = new VariableDescriptorGroupNode("root", "root");
		contributeDescriptors(root, bindData);

		Set<String> contributedVariables = new HashSet<String>();
		collectPlaceholderNames(root, contributedVariables);

		Iterator<String> iterator = placeholderNames.iterator();
		while (iterator.hasNext()) {
			String placeholderName = iterator.next();
			if (contributedVariables.contains(placeholderName)) { return true; }
		}

		return false;
	}

	/**
	 * Walks the tree depth first, skipping nodes whose name has no text and treating a null child
	 * list as a leaf.
	 */
	protected void collectPlaceholderNames(final IVariableDescriptorNode node, final Set<String> output) {
		if (StringUtility.hasText(node.getPlaceholderName())) {
			output.add(node.getPlaceholderName());
		}

		if (node.getChildNodes() != null) {
			for (IVariableDescriptorNode childNode : node.getChildNodes()) {
				collectPlaceholderNames(childNode, output);
			}
		}
	}
}
