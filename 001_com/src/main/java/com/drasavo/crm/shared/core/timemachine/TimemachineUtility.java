package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.Iterator;

/**
 * Helpers of the time machine (change history).
 */
public final class TimemachineUtility {

  private TimemachineUtility() {
  }

  /**
   * @return the first registered adapter of the type for the key type, null if none
   */
  public static <T> T getAdapter(Class<T> adapterType, IDomainKeyDescriptor keyDesc) {
    Iterator<T> it = DomainRegistry.getKeyAdapters(adapterType, keyDesc).iterator();
    return it.hasNext() ? it.next() : null;
  }
}
