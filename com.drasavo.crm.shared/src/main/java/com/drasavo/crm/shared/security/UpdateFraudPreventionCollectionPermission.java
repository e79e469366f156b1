/*
 * Defines a java.security permission with the fixed name UpdateFraudPreventionCollection, carrying
 * no target id.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateFraudPreventionCollectionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateFraudPreventionCollectionPermission() {
    super("UpdateFraudPreventionCollection");
  }
}
