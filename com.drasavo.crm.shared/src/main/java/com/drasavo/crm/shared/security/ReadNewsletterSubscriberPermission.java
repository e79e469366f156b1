/*
 * Scout hierarchy permission named "ReadNewsletterSubscriber". It passes -1 as the level argument
 * to BasicHierarchyPermission together with its name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadNewsletterSubscriberPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public ReadNewsletterSubscriberPermission() {
    super("ReadNewsletterSubscriber", -1);
  }
}
