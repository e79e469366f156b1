/*
 * Declares the fixed-name ReadServiceInvocationDashboardDetailXml permission as a plain JDK
 * BasicPermission, carrying no actions.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadServiceInvocationDashboardDetailXmlPermission extends BasicPermission
{

  private static final long serialVersionUID = 1L;

  public ReadServiceInvocationDashboardDetailXmlPermission()
  {
    super("ReadServiceInvocationDashboardDetailXml");
  }

}
