package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Permission granted or denied by its fixed name alone, with no record scope.
 */
public class ReadFraudPreventionCollectionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadFraudPreventionCollectionPermission() {
    super("ReadFraudPreventionCollection");
  }
}
