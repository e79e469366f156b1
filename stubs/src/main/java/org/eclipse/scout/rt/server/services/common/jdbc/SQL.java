// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.jdbc.SQL (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Shortcuts to the registered {@link ISqlService}.
 */
public final class SQL {

  private SQL() {
  }

  public static Object[][] select(String sql, Object... bindBases) throws ProcessingException {
    return SERVICES.getService(ISqlService.class).select(sql, bindBases);
  }

  public static void selectInto(String sql, Object... bindBases) throws ProcessingException {
    SERVICES.getService(ISqlService.class).selectInto(sql, bindBases);
  }
}
