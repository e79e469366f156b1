package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers of the time machine (change history).
 */
public final class TimemachineUtility {

  /**
   * The class has only static helpers; the private constructor prevents instances.
   */
  private TimemachineUtility() {
  }

  /**
   * @return the first registered adapter of the type for the key type, null if none
   */
  public static <T> T getAdapter(Class<T> adapterType, IDomainKeyDescriptor keyDesc) {
    // The registry's iteration order decides which adapter counts as first. Any further adapters
    // are ignored.
    Iterator<T> it = DomainRegistry.getKeyAdapters(adapterType, keyDesc).iterator();
    return it.hasNext() ? it.next() : null;
  }

  /**
   * Comparators by field data class for values that equals() does not compare as the time machine should. No field
   * type needs one, so the map is empty.
   */
  public static Map<Class<?>, Comparator<Object>> getDiffMergeComparators() {
    // The returned map is immutable, so callers cannot add comparators to it.
    return Collections.emptyMap();
  }
}
