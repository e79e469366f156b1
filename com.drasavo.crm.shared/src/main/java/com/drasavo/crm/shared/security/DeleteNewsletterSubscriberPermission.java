package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * A hierarchy permission for deleting newsletter subscribers, built with a fixed name and level
 * -1, and with no data check.
 */
public class DeleteNewsletterSubscriberPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public DeleteNewsletterSubscriberPermission() {
    super("DeleteNewsletterSubscriber", -1);
  }

}
