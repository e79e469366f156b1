package com.drasavo.crm.shared.core.common.security;

import java.io.Serializable;
import java.util.Collection;

/**
 * Describes a grantable permission: its key, the other names it is stored under, its display text and
 * the levels it can be granted with.
 */
public class PermissionDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_permissionKey;
  private final String[] m_permissionKeyVariations;
  private final String m_displayText;
  private final String m_description;
  private final Collection<IPermissionLevel> m_levels;

  public PermissionDescriptor(String permissionKey, String[] permissionKeyVariations, String displayText, String description, Collection<IPermissionLevel> levels) {
    // Arrays and collections are kept as passed, without copying, and the getters return the same
    // objects, so changes by one holder are seen by all.
    m_permissionKey = permissionKey;
    m_permissionKeyVariations = permissionKeyVariations;
    m_displayText = displayText;
    m_description = description;
    m_levels = levels;
  }

  public String getPermissionKey() {
    return m_permissionKey;
  }

  public String[] getPermissionKeyVariations() {
    return m_permissionKeyVariations;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public String getDescription() {
    return m_description;
  }

  public Collection<IPermissionLevel> getLevels() {
    return m_levels;
  }
}
