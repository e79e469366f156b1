// Stand-in for the framework's QL rendering helpers (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

/**
 * Renders the operands that QL calls take into query text.
 */
public final class QLText {

  private QLText() {
  }

  /**
   * Text of one operand: statements and contributions become parenthesized sub-selects, null becomes NULL, booleans
   * become TRUE/FALSE, everything else its text.
   */
  public static String operand(Object o) {
    if (o == null) {
      return "NULL";
    }
    if (o instanceof QL.IComplete || o instanceof IContribution) {
      return "(" + o + ")";
    }
    if (o instanceof Boolean) {
      return ((Boolean) o) ? QL.TRUE : QL.FALSE;
    }
    return o.toString();
  }

  /**
   * Comma separated operand list; collections and arrays are flattened, nulls skipped.
   */
  public static String list(Object... items) {
    StringBuilder buf = new StringBuilder();
    for (Object o : flatten(items)) {
      if (buf.length() > 0) {
        buf.append(", ");
      }
      buf.append(operand(o));
    }
    return buf.toString();
  }

  public static List<Object> flatten(Object... items) {
    List<Object> result = new ArrayList<Object>();
    if (items == null) {
      return result;
    }
    for (Object o : items) {
      if (o == null) {
        continue;
      }
      if (o instanceof Collection) {
        result.addAll(flatten(((Collection<?>) o).toArray()));
      }
      else if (o.getClass().isArray()) {
        int n = Array.getLength(o);
        Object[] a = new Object[n];
        for (int i = 0; i < n; i++) {
          a[i] = Array.get(o, i);
        }
        result.addAll(flatten(a));
      }
      else {
        result.add(o);
      }
    }
    return result;
  }

  public static String function(String name, Object... args) {
    return name + "(" + list(args) + ")";
  }
}
