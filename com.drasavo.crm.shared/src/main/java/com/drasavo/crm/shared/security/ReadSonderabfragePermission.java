/*
 * Declares the ReadSonderabfrage permission on Scout's BasicHierarchyPermission, passing only the
 * name to its constructor.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadSonderabfragePermission extends BasicHierarchyPermission
{

  private static final long serialVersionUID = 1L;

  public ReadSonderabfragePermission()
  {
    super("ReadSonderabfrage");
  }

}
