/*
 * Declares the fixed-name ReadSerializationReport permission as a plain JDK BasicPermission
 * without actions.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadSerializationReportPermission extends BasicPermission
{

  private static final long serialVersionUID = 1L;

  public ReadSerializationReportPermission()
  {
    super("ReadSerializationReport");
  }

}
