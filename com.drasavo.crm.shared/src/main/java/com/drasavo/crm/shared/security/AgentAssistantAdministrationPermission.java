/*
 * Hierarchy permission registered under the name "AgentAssistantTopicsNodeReadPermission", which
 * differs from the class name, so name matching in checks uses that string.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class AgentAssistantAdministrationPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public AgentAssistantAdministrationPermission() {
    super("AgentAssistantTopicsNodeReadPermission");
  }

}
