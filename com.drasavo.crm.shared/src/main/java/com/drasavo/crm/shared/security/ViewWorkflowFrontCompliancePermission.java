/*
 * Declares a plain named Java permission, ViewWorkflowFrontCompliancePermission, checked by name
 * with no record-level data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ViewWorkflowFrontCompliancePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ViewWorkflowFrontCompliancePermission() {
    super("ViewWorkflowFrontCompliancePermission");
  }

}
