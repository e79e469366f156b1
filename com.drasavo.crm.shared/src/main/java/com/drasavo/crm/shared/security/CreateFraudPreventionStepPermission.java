package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 1: Create not allowed fraud prevention steps.</li>
 * <li>level 2: Create allowed for fraud prevention steps.</li>
 * </ul>
 */
public class CreateFraudPreventionStepPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreateFraudPreventionStepPermission() {
    // Fixed name; level 2 allows creating steps.
    super("CreateFraudPreventionStep");
  }

}
