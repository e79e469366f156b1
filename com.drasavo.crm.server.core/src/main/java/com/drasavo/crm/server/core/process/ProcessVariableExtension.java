/*
 * Plugs process variables into the report placeholder mechanism inherited from
 * AbstractVariableExtension. It applies only to domain keys whose key class is KnowledgeKey, and
 * it is not an admin extension. Both contribution methods delegate to
 * IProcessDefinitionProcessService: one grafts the service's descriptor tree under the given root
 * node, and the other copies service-provided values into the placeholder map. Service failures
 * are logged and swallowed, so a report still renders without process variables.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class ProcessVariableExtension extends AbstractVariableExtension {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessVariableExtension.class);

  public static final String PLACEHOLDER_PREFIX = "Process";

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    if (keyDesc == null) {
      return false;
    }
    // The class is compared exactly, so subclasses of KnowledgeKey are not accepted.
    if (keyDesc.getKeyClass() == KnowledgeKey.class) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
    try {
      IProcessDefinitionProcessService service = SERVICES.getService(IProcessDefinitionProcessService.class);
      IVariableDescriptorNode contributedNode = service.getProcessVariableDescriptorTree(bindData);
      // A null tree means the service has nothing to offer, and the root node is left unchanged.
      if (contributedNode != null) {
        rootNode.getChildNodes().add(contributedNode);
      }
    }
    catch (ProcessingException e) {
      LOG.error("unable to get variable descriptors for process", e);
    }
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    // Skips the service call when none of the requested placeholder names belong to this
    // extension, as decided by the inherited hasContribution.
    if (!hasContribution(placeholderValues.keySet(), bindData)) {
      return;
    }
    try {
      Map<String, PlaceholderValue> valueMap = SERVICES.getService(IProcessDefinitionProcessService.class).getProcessVariableValueMap(bindData);
      for (Map.Entry<String, PlaceholderValue> entry : valueMap.entrySet()) {
        // Only keys already present in the map are filled; extra values from the service are
        // ignored, so the caller's placeholder set never grows.
        if (placeholderValues.containsKey(entry.getKey())) {
          placeholderValues.put(entry.getKey(), entry.getValue());
        }
      }
    }
    catch (ProcessingException e) {
      LOG.error("unable to get variable values for process", e);
    }
  }
}
