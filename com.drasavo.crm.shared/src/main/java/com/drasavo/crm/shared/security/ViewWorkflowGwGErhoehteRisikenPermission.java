/*
 * Declares ViewWorkflowGwGErhoehteRisikenPermission as a plain named Java permission, checked by
 * its name with no record-level data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ViewWorkflowGwGErhoehteRisikenPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ViewWorkflowGwGErhoehteRisikenPermission() {
    super("ViewWorkflowGwGErhoehteRisikenPermission");
  }

}
