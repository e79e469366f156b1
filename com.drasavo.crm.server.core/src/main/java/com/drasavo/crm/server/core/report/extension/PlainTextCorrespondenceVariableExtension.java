/*
 * Offers one placeholder, plainTextContent, for case bind data and fills it with the bind data's
 * payload. acceptDomainKeyDescriptor admits only descriptors whose key class is CaseKey, and
 * accept additionally rejects runtime bind data whose descriptor is missing or not a
 * CaseKeyDescriptor. contributeDescriptors adds a group with that single placeholder, and
 * contributeValues writes the value only when the inherited hasContribution check passes for the
 * requested placeholders.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;

public class PlainTextCorrespondenceVariableExtension extends AbstractVariableExtension {
  /**
   * The same name is used for the descriptor node and the value key, so both stay consistent
   * through this one field.
   */
  private static String placeholderName = "plainTextContent";

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    // Null descriptors and every key class other than CaseKey are rejected.
    if (keyDesc == null) {
      return false;
    }
    if (keyDesc.getKeyClass() == CaseKey.class) {
      return true;
    }
    return false;
  }

  @Override
  public boolean accept(BindData bindData) {
    if (!super.accept(bindData)) {
      return false;
    }

    //is runtime, but we don't have the correct descriptor
    if (bindData.isRuntime() && (bindData.getDomainKeyDescriptor() == null || !(bindData.getDomainKeyDescriptor() instanceof CaseKeyDescriptor))) {
      return false;
    }

    return true;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
    IVariableDescriptorNode parentNode = new VariableDescriptorGroupNode(TEXTS.get("PlainTextCorrespondenceVariable"), TEXTS.get("PlainTextCorrespondenceVariableDesc"));
    rootNode.getChildNodes().add(parentNode);

    // The descriptor is added without looking at the bind data, so the group appears whenever this
    // method is called.
    parentNode.getChildNodes().add(new VariableDescriptorNode(placeholderName, TEXTS.get("Content")));
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    if (!hasContribution(placeholderValues.keySet(), bindData)) {
      return;
    }

    // The payload must be a String or null; any other type raises a ClassCastException here.
    placeholderValues.put(placeholderName, new PlaceholderValue((String) bindData.getData()));
  }

  @Override
  public boolean isAdminExtension() {
    return true;
  }

}
