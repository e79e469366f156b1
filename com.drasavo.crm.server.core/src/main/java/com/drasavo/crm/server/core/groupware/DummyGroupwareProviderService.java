package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;

import org.eclipse.scout.commons.annotations.Priority;

/**
 * Dummy service, in order to have one implementation of IGroupwareProviderService (if no provider is registered). It is ranked with low priority.
 */
@Priority(-1)
public class DummyGroupwareProviderService extends AbstractGroupwareProviderService {

  /**
   * No interface uid, so headers built by the base helpers carry null as their provider.
   */
  @Override
  public Uid getInterfaceUid() {
    return null;
  }

  @Override
  public GroupwareItemReference[] resolveReference(GroupwareItemReference... references) {
    // Returns an empty array instead of null, so callers can iterate without a null check.
    return new GroupwareItemReference[0];
  }

  @Override
  public GroupwareItemReference[] subscribeNotification(GroupwareItemReference... references) {
    return new GroupwareItemReference[0];
  }

}
