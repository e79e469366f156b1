/*
 * Level-based permission named "UpdateCaseStatus", with no id and no level query of its own.
 */
package com.drasavo.crm.shared.security;

/**
 * Recht auf UpdateCaseStatus
 * 
 */
public class UpdateCaseStatusPermission extends BasicCrmPermission {

  private static final long serialVersionUID = 1L;

  public UpdateCaseStatusPermission() {
    super("UpdateCaseStatus", -1);
  }

}
