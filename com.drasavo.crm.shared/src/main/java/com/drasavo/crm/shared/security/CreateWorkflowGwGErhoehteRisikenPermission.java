/*
 * Plain named permission with a fixed name, so under BasicPermission matching any instance implies
 * any other.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateWorkflowGwGErhoehteRisikenPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreateWorkflowGwGErhoehteRisikenPermission() {
    super("CreateWorkflowGwGErhoehteRisikenPermission");
  }
}
