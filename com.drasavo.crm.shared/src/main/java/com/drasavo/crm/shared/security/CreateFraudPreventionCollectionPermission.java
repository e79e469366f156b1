package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 1: Create not allowed Create fraud prevention collection.</li>
 * <li>level 2: Create allowed for Create fraud prevention collection.</li>
 * </ul>
 */
public class CreateFraudPreventionCollectionPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreateFraudPreventionCollectionPermission() {
    // Fixed name; level 2 allows the create.
    super("CreateFraudPreventionCollection");
  }

}
