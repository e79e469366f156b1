/*
 * Plain named permission, CreateServiceInvocationDashboardDetail, compared by
 * java.security.BasicPermission name rules.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateServiceInvocationDashboardDetailPermission extends BasicPermission {

  private static final long serialVersionUID = 1;

  public CreateServiceInvocationDashboardDetailPermission() {
    super("CreateServiceInvocationDashboardDetail");
  }
}
