package com.drasavo.crm.shared.core.common.security;

import java.io.Serializable;

/**
 * Level of a granted permission; higher values grant more. Registered levels are found with
 * DomainRegistry.getPermissionLevel(int).
 */
public interface IPermissionLevel extends Serializable {

  /**
   * Values order the levels: OWN (10) grants more than NONE (0), ALL (100) more than OWN.
   */
  IPermissionLevel NONE = new Level(0);
  IPermissionLevel OWN = new Level(10);
  IPermissionLevel ALL = new Level(100);

  int getValue();

  /**
   * The predefined levels.
   */
  final class Level implements IPermissionLevel {
    private static final long serialVersionUID = 1L;
    private final int m_value;

    private Level(int value) {
      m_value = value;
    }

    @Override
    public int getValue() {
      return m_value;
    }

    /**
     * keeps the predefined levels unique after deserialization (callers compare with ==)
     */
    private Object readResolve() {
      // Values other than 0, 10 and 100 keep the deserialized instance, so only the three
      // predefined levels can be compared with ==.
      return m_value == 0 ? NONE : m_value == 10 ? OWN : m_value == 100 ? ALL : this;
    }

    @Override
    public String toString() {
      return "PermissionLevel[" + m_value + "]";
    }
  }
}
