/*
 * Plain java.security.BasicPermission named UpdateServiceInvocationDashboardDetail. It does not
 * imply the Xml variant, because BasicPermission only treats a trailing asterisk as a wildcard.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateServiceInvocationDashboardDetailPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateServiceInvocationDashboardDetailPermission() {
    super("UpdateServiceInvocationDashboardDetail");
  }
}
