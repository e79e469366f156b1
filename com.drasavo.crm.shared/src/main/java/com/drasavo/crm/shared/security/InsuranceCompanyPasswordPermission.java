/*
 * Flat java.security.BasicPermission named "InsuranceCompanyPassword" that holds no record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class InsuranceCompanyPasswordPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public InsuranceCompanyPasswordPermission() {
    super("InsuranceCompanyPassword");
  }
}
