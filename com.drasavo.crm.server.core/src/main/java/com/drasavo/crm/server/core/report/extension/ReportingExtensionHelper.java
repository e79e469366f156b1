/*
 * Gathers variable descriptors and values from the registered report variable extensions into one
 * result. contributeVariableDescriptors lets each accepted extension fill its own temporary root,
 * merges person groups so that a person key normally shows once, checks and cleans placeholder
 * names, then appends the nodes in registry order. contributeVariableValues seeds a map with the
 * requested placeholders, lets accepted extensions fill values, and returns empty values for
 * anything unset. A ProcessingException goes to the exception handler service and the partial
 * result is still returned.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.SERVICES;

public final class ReportingExtensionHelper {

  private final static IScoutLogger LOG = ScoutLogManager.getLogger(ReportingExtensionHelper.class);

  private ReportingExtensionHelper() {
    // Utility class
  }

  /**
   * Each call builds a fresh group node, so every extension fills its own root before its children
   * are merged into the shared one.
   */
  private static IVariableDescriptorNode createRootNode() {
    return new VariableDescriptorGroupNode("root", "root");
  }

  public static IVariableDescriptorNode contributeVariableDescriptors(BindData bindData, boolean includeAdminVariables) {
    IVariableDescriptorNode rootNode = createRootNode();
    // Maps each person key to the first group node seen for it across extensions; this drives the
    // merge of duplicate person groups.
    Map<PersonKey, IVariableDescriptorNode> usedPersons = new HashMap<>();
    try {
      for (IVariableExtension extension : ServerDomainRegistry.getAllReportVariableExtensions()) {
        // Admin extensions are skipped unless the caller asks for them.
        if (extension.isAdminExtension() && !includeAdminVariables) {
          continue;
        }
        if (extension.accept(bindData)) {
          IVariableDescriptorNode extensionRootNode = createRootNode();
          extension.contributeDescriptors(extensionRootNode, bindData);
          // Removals are collected and applied after the loop because the child lists are being
          // iterated at this point.
          List<IVariableDescriptorNode> removeChildrenFromExtensionRootNode = new ArrayList<>();
          List<IVariableDescriptorNode> removeChildrenFromRootNode = new ArrayList<>();

          for (IVariableDescriptorNode child : extensionRootNode.getChildNodes()) {
            if (child instanceof VariableDescriptorGroupNode) {
              //Personenknoten ohne Person (zb Company:.. etc.)
              if (((VariableDescriptorGroupNode) child).getPersonKey() != null) {
                // A person key seen before, e.g. a sender group for person P after an earlier
                // group for P.
                if (usedPersons.containsKey(((VariableDescriptorGroupNode) child).getPersonKey())) {
                  // A duplicate from any other extension is dropped from this extension's root,
                  // and its tooltip is appended to the first group's tooltip, joined with ", ".
                  if (!(extension instanceof RecipientPersonVariableExtension)) {
                    //Gruppe nicht als eigener Knoten anzeigen, sondern als Tooltip
                    removeChildrenFromExtensionRootNode.add(child);
                    IVariableDescriptorNode origChild = usedPersons.get(((VariableDescriptorGroupNode) child).getPersonKey());
                    origChild.setTooltip(StringUtility.join(", ", origChild.getTooltip(), child.getTooltip()));
                  }
                  else {
                    // A duplicate from the recipient extension instead replaces the group already
                    // in the shared root: the first matching root child is removed and its tooltip
                    // is appended to the recipient group's tooltip after a newline.
                    for (IVariableDescriptorNode rootChild : rootNode.getChildNodes()) {
                      if (rootChild instanceof VariableDescriptorGroupNode) {
                        //bereits eingefügten Knoten derselben Person durch den Empfängerknoten ersetzen
                        if (((VariableDescriptorGroupNode) child).getPersonKey().equals(((VariableDescriptorGroupNode) rootChild).getPersonKey())) {
                          removeChildrenFromRootNode.add(rootChild);
                          child.setTooltip(StringUtility.join("\n", child.getTooltip(), rootChild.getTooltip()));
                          break;
                        }
                      }
                    }
                  }
                }
                else {
                  // First group for this person; later groups with the same key are merged against
                  // it.
                  usedPersons.put(((VariableDescriptorGroupNode) child).getPersonKey(), child);
                }
              }
            }
          }

          for (IVariableDescriptorNode child : removeChildrenFromExtensionRootNode) {
            extensionRootNode.getChildNodes().remove(child);
          }
          for (IVariableDescriptorNode child : removeChildrenFromRootNode) {
            rootNode.getChildNodes().remove(child);
          }

          // The consistency check only logs; it changes no node.
          if (extensionRootNode.getChildNodes() != null) {
            for (IVariableDescriptorNode childNode : extensionRootNode.getChildNodes()) {
              checkConsistencyOfVariableDescriptorNodeRec(extension, childNode);
            }
          }
          // Cleaning runs after the check, so logged placeholder names are the uncleaned ones.
          ensurePlaceholderNames(extensionRootNode);
          if (extensionRootNode.getChildNodes() != null) {
            // Children are appended in registry order, so a recipient group that replaced an
            // earlier node ends up at the recipient extension's position.
            rootNode.getChildNodes().addAll(extensionRootNode.getChildNodes());
          }
        }
      }
    }
    catch (ProcessingException e) {
      // A failure in any extension ends the loop; nodes added by earlier extensions stay in the
      // returned root.
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
    }
    return rootNode;
  }

  /**
   * Recursively replaces each non-null placeholder name with the form cleaned by
   * ReportingPlaceholderUtility; a node whose child list is null stops the descent.
   */
  private static void ensurePlaceholderNames(IVariableDescriptorNode node) {
    if (node == null) {
      return;
    }

    //remove forbidden chars in placeholder
    if (node.getPlaceholderName() != null) {
      node.setPlaceholderName(ReportingPlaceholderUtility.cleanPlaceholder(node.getPlaceholderName()));
    }

    if (node.getChildNodes() != null) {
      for (IVariableDescriptorNode childNode : node.getChildNodes()) {
        ensurePlaceholderNames(childNode);
      }
    }
    else {
      return;
    }

  }

  /**
   * Walks the tree and logs an error naming the extension for each node that has both a
   * placeholder and children; nothing is changed or thrown.
   */
  private static void checkConsistencyOfVariableDescriptorNodeRec(IVariableExtension variableExtension, IVariableDescriptorNode node) {
    if (node == null) {
      return;
    }

    if (StringUtility.hasText(node.getPlaceholderName())) {
      if (node.getChildNodes() != null && node.getChildNodes().size() > 0) {
        LOG.error("Placeholder '" + node.getPlaceholderName() + "' (" + node.getDisplayText() + ") of variable extension '" + variableExtension.getClass().getName() + "' is set but contains child entries.");
      }
    }

    if (node.getChildNodes() != null) {
      for (IVariableDescriptorNode childNode : node.getChildNodes()) {
        checkConsistencyOfVariableDescriptorNodeRec(variableExtension, childNode);
      }
    }
    else {
      return;
    }
  }

  /**
   * Returns a new map holding exactly the requested placeholders; an empty set returns an empty
   * map without consulting any extension.
   */
  public static Map<String, PlaceholderValue> contributeVariableValues(Set<String> placeholders, BindData bindData) {

    Map<String, PlaceholderValue> placeholderValueMap = new HashMap<>();

    if (placeholders.size() == 0) {
      return placeholderValueMap;
    }

    // Null seeds make the requested names visible to extensions through keySet and containsKey,
    // which TemplateVariableExtension relies on.
    for (String placeholder : placeholders) {
      placeholderValueMap.put(placeholder, null);
    }

    try {
      for (IVariableExtension extension : ServerDomainRegistry.getAllReportVariableExtensions()) {
        // The admin flag is not checked here, so every accepted extension may contribute values.
        if (!extension.accept(bindData)) {
          continue;
        }
        extension.contributeValues(placeholderValueMap, bindData);
      }
    }
    catch (ProcessingException e) {
      // Extensions after the failing one are not run; values filled so far are kept.
      LOG.error("Error occured while retrieving values for variables", e);
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
    }

    Map<String, PlaceholderValue> placeholderValueMapRt = new HashMap<>();
    for (String placeholder : placeholders) {
      PlaceholderValue pv = placeholderValueMap.get(placeholder);
      // An unfilled placeholder gets an empty-text value, so no requested name maps to null; keys
      // that extensions added beyond the request are not copied.
      if (pv == null) {
        pv = new PlaceholderValue("");
      }
      placeholderValueMapRt.put(placeholder, pv);
    }
    return placeholderValueMapRt;
  }
}
