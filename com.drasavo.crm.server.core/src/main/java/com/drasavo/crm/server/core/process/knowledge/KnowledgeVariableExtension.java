/*
 * Offers knowledge entries as report placeholders. contributeDescriptors lists them under one
 * group node, and contributeValues fills in a link for each placeholder the report already uses.
 * Both methods fetch the same per-language descriptor rows from the knowledge service, and both
 * only log a ProcessingException from that call.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeProcessService;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class KnowledgeVariableExtension extends AbstractVariableExtension {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(KnowledgeVariableExtension.class);

  public static final String PLACEHOLDER_PREFIX = "Knowledge";

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    // Only KnowledgeKey and Uid descriptors are accepted. The classes are compared by identity, so
    // subclasses of either key class are rejected, and so is a null descriptor.
    if (keyDesc == null) {
      return false;
    }
    if (keyDesc.getKeyClass() == KnowledgeKey.class) {
      return true;
    }
    if (keyDesc.getKeyClass() == Uid.class) {
      return true;
    }
    return false;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
    IVariableDescriptorNode parentNode = new VariableDescriptorGroupNode(TEXTS.get("KnowledgeShow"), TEXTS.get("KnowledgeShow"));
    // The group node is added before the service call, so it appears even when loading its entries
    // fails.
    rootNode.getChildNodes().add(parentNode);

    try {
      // Each descriptor row is read as [placeholder, display text, link]; only the first two are
      // used here.
      String[][] descriptors = SERVICES.getService(IKnowledgeProcessService.class).getKnowledgeVariableDescriptors(bindData.getLanguageUid());

      for (String[] element : descriptors) {
        String placeholder = element[0];
        String displayText = element[1];
        parentNode.getChildNodes().add(new VariableDescriptorNode(placeholder, displayText));
      }
    }
    catch (ProcessingException e) {
      LOG.error("unable to get variable-descriptors for process", e);
    }
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    try {
      String[][] descriptors = SERVICES.getService(IKnowledgeProcessService.class).getKnowledgeVariableDescriptors(bindData.getLanguageUid());

      for (String[] element : descriptors) {
        // A row with a null placeholder, display text or link is skipped.
        if (element[0] != null && element[1] != null && element[2] != null) {
          String placeholder = element[0];

          // Only placeholders already in the map are replaced, each with the link and the flag set
          // to true. No new keys are added.
          if (placeholderValues.containsKey(placeholder)) {
            String link = element[2];
            placeholderValues.put(placeholder, new PlaceholderValue(link, true));
          }
        }
      }
    }
    catch (ProcessingException e) {
      // On failure the map stays as filled up to that point.
      LOG.error("unable to get variable-descriptors for process", e);
    }
  }
}
