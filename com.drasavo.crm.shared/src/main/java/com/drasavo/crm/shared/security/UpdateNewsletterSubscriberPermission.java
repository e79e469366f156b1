/*
 * Declares the "UpdateNewsletterSubscriber" permission as a Scout hierarchy permission, with no
 * stored id and no database check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdateNewsletterSubscriberPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UpdateNewsletterSubscriberPermission() {
    super("UpdateNewsletterSubscriber", -1);
  }

}
