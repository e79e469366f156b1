/*
 * Hierarchy permission with the fixed name "AutomaticPaymentMutation", built without arguments and
 * holding no further state.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class AutomaticPaymentMutationPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public AutomaticPaymentMutationPermission() {
    super("AutomaticPaymentMutation");
  }

}
