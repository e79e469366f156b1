/*
 * Plugs process-step variables into report placeholders. Descriptors come from
 * IProcessDefinitionProcessService as one subtree that is appended under the caller's root node.
 * Values come from the same service as a map, and they only overwrite placeholders already present
 * in the caller's map. A ProcessingException from the service is logged and not rethrown, so the
 * report continues without step variables.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class StepVariableExtension extends AbstractVariableExtension {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(StepVariableExtension.class);
  public static final String PLACEHOLDER_PREFIX = "Step";

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  /**
   * Accepts a descriptor only when its key class is exactly Uid; the identity comparison rejects
   * subclasses, and null yields false.
   */
  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    if (keyDesc == null) {
      return false;
    }
    if (keyDesc.getKeyClass() == Uid.class) {
      return true;
    }
    return false;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
    try {
      IProcessDefinitionProcessService service = SERVICES.getService(IProcessDefinitionProcessService.class);
      IVariableDescriptorNode rootVertex = service.getProcessStepVariableDescriptorTree(bindData);
      // A null subtree means there is nothing to offer, so no child is added to the root.
      if (rootVertex != null) {
        rootNode.getChildNodes().add(rootVertex);
      }
    }
    catch (ProcessingException e) {
      LOG.error("unable to get variable descriptors for process step", e);
    }
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    // The service is not called when the inherited hasContribution check is false for the
    // requested keys.
    if (!hasContribution(placeholderValues.keySet(), bindData)) {
      return;
    }
    try {
      IProcessDefinitionProcessService service = SERVICES.getService(IProcessDefinitionProcessService.class);
      Map<String, PlaceholderValue> valueMap = service.getProcessStepVariableValueMap(bindData);
      for (Map.Entry<String, PlaceholderValue> entry : valueMap.entrySet()) {
        // Only keys the caller already requested are filled, so extra values from the service are
        // dropped and the caller's key set never grows.
        if (placeholderValues.containsKey(entry.getKey())) {
          placeholderValues.put(entry.getKey(), entry.getValue());
        }
      }
    }
    catch (ProcessingException e) {
      LOG.error("unable to get variable values for process step", e);
    }
  }

}
