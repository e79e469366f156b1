/*
 * Extends the export object replacer to count how many objects of each concrete class pass through
 * replaceObject while an item is serialized. Arrays, primitives, collections and maps are left out
 * of the count. Counting happens before delegating to the superclass, so replacement itself is
 * unchanged. logStatistics lists the counts sorted by class name.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;

public class ProfilingConfigurationExportObjectReplacer extends ConfigurationExportObjectReplacer {

  private final Map<Class<?>, Integer> m_classProfile;

  private final IScoutLogger m_log;

  public ProfilingConfigurationExportObjectReplacer(IScoutLogger log, ConfigurationExportSession session, ConfigurationTransferItem item, IDomainKey... excludedKeys) throws IOException {
    super(session, item, excludedKeys);
    m_classProfile = new HashMap<Class<?>, Integer>();
    m_log = log;
  }

  @Override
  public Object replaceObject(Object obj) throws IOException {
    Class<? extends Object> cls = obj.getClass();
    if (!ignore(cls)) {
      // Counts per exact runtime class, so subclasses are counted separately. The first object of
      // a class stores 1.
      Integer count = m_classProfile.get(cls);
      int c = (count == null ? 0 : count);
      m_classProfile.put(cls, ++c);
    }
    return super.replaceObject(obj);
  }

  protected boolean ignore(Class<?> cls) {
    if (cls.isArray()) {
      return true;
    }
    if (cls.isPrimitive()) {
      return true;
    }
    // Any Collection or Map subtype is left out of the profile.
    if (Collection.class.isAssignableFrom(cls) || Map.class.isAssignableFrom(cls)) {
      return true;
    }
    return false;
  }

  @Override
  public void logStatistics() {
    // Sorting by fully qualified name gives stable output, with one line per class in the form
    // "name  (count)".
    List<Class<?>> sortedClasses = new ArrayList<Class<?>>(m_classProfile.keySet());
    Collections.sort(sortedClasses, new Comparator<Class<?>>() {
      @Override
      public int compare(Class<?> c1, Class<?> c2) {
        return CompareUtility.compareTo(c1.getName(), c2.getName());
      }
    });
    StringBuilder sb = new StringBuilder();
    sb.append("Configuration export class profile for: ");
    sb.append(getItem().toString());
    sb.append("\n");
    for (Class<?> c : sortedClasses) {
      String name = c.getName();
      sb.append(name);
      sb.append("  (");
      sb.append(m_classProfile.get(c));
      sb.append(")\n");
    }
    // The profile is printed to standard output only in development mode, but it always goes to
    // the debug log.
    if (Platform.inDevelopmentMode()) {
      System.out.println(sb.toString());
    }
    m_log.debug(sb.toString());
  }

}
