/*
 * Stand-in helper of the framework's form data support, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.form;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public final class FieldDataSupport {

  private FieldDataSupport() {
  }

  public static AbstractFormFieldData[] distinctFields(Map<?, ? extends AbstractFormFieldData> map) {
    List<AbstractFormFieldData> list = new ArrayList<AbstractFormFieldData>();
    if (map != null) {
      for (AbstractFormFieldData f : map.values()) {
        if (!list.contains(f)) {
          list.add(f);
        }
      }
    }
    return list.toArray(new AbstractFormFieldData[list.size()]);
  }

  public static <T> List<T> distinct(Map<?, T> map) {
    List<T> list = new ArrayList<T>();
    if (map != null) {
      for (T f : map.values()) {
        if (!list.contains(f)) {
          list.add(f);
        }
      }
    }
    return list;
  }

  /**
   * The first field of the given class below the given fields (a field of a box), depth first; null if there is none.
   */
  public static <T extends AbstractFormFieldData> T findNested(AbstractFormFieldData[] fields, Class<T> c) {
    for (AbstractFormFieldData f : fields) {
      T found = f.getFieldByClass(c);
      if (found == null) {
        found = findNested(f.getFields(), c);
      }
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Adds the given fields as the next container to result, then the containers below them.
   */
  public static void collect(AbstractFormFieldData[] fields, Map<Integer, Map<String, AbstractFormFieldData>> result) {
    Map<String, AbstractFormFieldData> level = new LinkedHashMap<String, AbstractFormFieldData>();
    for (AbstractFormFieldData f : fields) {
      level.put(f.getFieldId(), f);
    }
    result.put(result.size(), level);
    for (AbstractFormFieldData f : fields) {
      AbstractFormFieldData[] sub = f.getFields();
      if (sub.length > 0) {
        collect(sub, result);
      }
    }
  }
}
