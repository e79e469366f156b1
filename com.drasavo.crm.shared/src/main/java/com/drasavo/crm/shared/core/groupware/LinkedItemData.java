/*
 * Serializable carrier for one linked groupware item, combining an item reference, a default
 * label, a GroupwareLinkKey and a subscribed flag; IGroupwareService returns arrays of it for
 * email root folders and calendars.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import java.io.Serializable;

public class LinkedItemData implements Serializable {
  private static final long serialVersionUID = 1L;

  private GroupwareItemReference m_itemReference;

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  public void setItemReference(GroupwareItemReference itemReference) {
    m_itemReference = itemReference;
  }

  private String m_defaultLabel;

  public String getDefaultLabel() {
    return m_defaultLabel;
  }

  public void setDefaultLabel(String defaultLabel) {
    m_defaultLabel = defaultLabel;
  }

  /**
   * May be null, for example when built through GroupwareLinkKey.create from 0.
   */
  private GroupwareLinkKey m_linkKey;

  public GroupwareLinkKey getLinkKey() {
    return m_linkKey;
  }

  public void setLinkKey(GroupwareLinkKey linkKey) {
    m_linkKey = linkKey;
  }

  /**
   * Primitive boolean, so an unset instance reads false.
   */
  private boolean m_subscribed;

  public boolean isSubscribed() {
    return m_subscribed;
  }

  public void setSubscribed(boolean subscribed) {
    m_subscribed = subscribed;
  }
}
