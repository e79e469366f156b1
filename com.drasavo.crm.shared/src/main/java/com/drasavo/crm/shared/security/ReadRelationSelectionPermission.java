/*
 * Declares the fixed-name ReadRelationSelection permission as a plain JDK BasicPermission without
 * actions.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadRelationSelectionPermission extends BasicPermission
{

  private static final long serialVersionUID = 1L;

  public ReadRelationSelectionPermission()
  {
    super("ReadRelationSelection");
  }

}
