/*
 * Serializable notification payload holding an array of item references.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells clients that these groupware items changed.
 */
public class GroupwareItemChangedClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final GroupwareItemReference[] m_itemReferences;

  /**
   * The array is stored as passed and returned as the same instance, so later changes to it by the
   * caller or a reader show through; a null array stays null.
   */
  public GroupwareItemChangedClientNotification(GroupwareItemReference[] itemReferences) {
    m_itemReferences = itemReferences;
  }

  public GroupwareItemReference[] getItemReferences() {
    return m_itemReferences;
  }
}
