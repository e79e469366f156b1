/*
 * Flat java.security.BasicPermission named "Fraud", with no record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class FraudPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public FraudPermission() {
    super("Fraud");
  }
}
