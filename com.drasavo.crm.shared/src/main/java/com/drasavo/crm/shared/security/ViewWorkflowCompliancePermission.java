/*
 * Declares a plain named Java permission, ViewWorkflowCompliancePermission, checked by name with
 * no record-level data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ViewWorkflowCompliancePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ViewWorkflowCompliancePermission() {
    super("ViewWorkflowCompliancePermission");
  }

}
