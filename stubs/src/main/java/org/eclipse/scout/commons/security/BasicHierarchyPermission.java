// Stand-in for the framework class org.eclipse.scout.commons.security.BasicHierarchyPermission (no registry serves
// it); only the members callers use.
package org.eclipse.scout.commons.security;

import java.security.BasicPermission;
import java.security.Permission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * A named permission (names match as in {@link BasicPermission}: exact or "prefix.*") with a level. A granted
 * permission of a restricted level (neither {@link #LEVEL_UNDEFINED}, {@link #LEVEL_NONE} nor {@link #LEVEL_ALL})
 * implies a requested one only if the requested one's {@link #execCheckLevelData(int)} for that level returns
 * true (or a non-zero number) in its first cell.
 */
public class BasicHierarchyPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BasicHierarchyPermission.class);

  public static final int LEVEL_UNDEFINED = -1;
  public static final int LEVEL_NONE = 0;
  public static final int LEVEL_ALL = 100;

  private final int m_level;

  public BasicHierarchyPermission(String name) {
    this(name, LEVEL_UNDEFINED);
  }

  public BasicHierarchyPermission(String name, int level) {
    super(name);
    m_level = level;
  }

  public int getLevel() {
    return m_level;
  }

  @Override
  public boolean implies(Permission p) {
    if (!super.implies(p)) {
      return false;
    }
    if (m_level == LEVEL_NONE) {
      return false;
    }
    if (m_level == LEVEL_UNDEFINED || m_level == LEVEL_ALL) {
      return true;
    }
    try {
      Object[][] data = ((BasicHierarchyPermission) p).execCheckLevelData(m_level);
      return data != null && data.length > 0 && data[0] != null && data[0].length > 0 && isTrue(data[0][0]);
    }
    catch (ProcessingException e) {
      LOG.error("level check of " + p.getName() + " failed", e);
      return false;
    }
  }

  private static boolean isTrue(Object o) {
    if (o instanceof Boolean) {
      return ((Boolean) o).booleanValue();
    }
    if (o instanceof Number) {
      return ((Number) o).intValue() != 0;
    }
    return o != null && "true".equalsIgnoreCase(o.toString().trim());
  }

  /**
   * Subclasses look up whether this (requested) permission is held at the given level; the first cell of the
   * result tells. The default grants nothing.
   */
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    return null;
  }
}
