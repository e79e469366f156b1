/*
 * Plain java.security.BasicPermission named UpdateServiceInvocationDashboardDetailXml. It is
 * separate from the shorter UpdateServiceInvocationDashboardDetail name, which does not imply it.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateServiceInvocationDashboardDetailXmlPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateServiceInvocationDashboardDetailXmlPermission() {
    super("UpdateServiceInvocationDashboardDetailXml");
  }
}
