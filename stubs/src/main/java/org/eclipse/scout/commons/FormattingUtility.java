// Stand-in for the framework class org.eclipse.scout.commons.FormattingUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

public final class FormattingUtility {

  private FormattingUtility() {
  }

  /**
   * @return the value as text for a reader in the thread's locale: dates (with time if they have one), numbers,
   *         booleans; "" for null.
   */
  public static String formatObject(Object o) {
    if (o == null) {
      return "";
    }
    if (o instanceof Date) {
      Date d = (Date) o;
      if (d.equals(DateUtility.truncDate(d))) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleThreadLocal.get()).format(d);
      }
      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, LocaleThreadLocal.get()).format(d);
    }
    if (o instanceof Number) {
      NumberFormat f = NumberFormat.getInstance(LocaleThreadLocal.get());
      f.setMaximumFractionDigits(10);
      return f.format(o);
    }
    return o.toString();
  }
}
