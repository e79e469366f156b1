package com.drasavo.crm.shared.core.common.category;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells clients that the categories changed.
 */
public class CategoryChangedClientNotification implements IClientNotification {
  /**
   * Carries no data; receiving it is the whole message.
   */
  private static final long serialVersionUID = 1L;
}
