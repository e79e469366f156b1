/*
 * Stand-in for the framework's permission to call a service through the service tunnel, written from the project's
 * callers: the name is a service interface class name pattern, the action an operation name pattern ('*' matches
 * any run of characters).
 */
package org.eclipse.scout.rt.shared.security;

import java.security.BasicPermission;
import java.security.Permission;
import java.util.regex.Pattern;

public class RemoteServiceAccessPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final String m_operation;

  public RemoteServiceAccessPermission(String serviceInterfaceName, String operation) {
    super(serviceInterfaceName);
    m_operation = operation;
  }

  @Override
  public String getActions() {
    return m_operation;
  }

  @Override
  public boolean implies(Permission p) {
    if (!(p instanceof RemoteServiceAccessPermission)) {
      return false;
    }
    RemoteServiceAccessPermission other = (RemoteServiceAccessPermission) p;
    return matches(getName(), other.getName()) && matches(m_operation, other.m_operation);
  }

  private static boolean matches(String pattern, String s) {
    if (pattern == null || s == null) {
      return pattern == s;
    }
    StringBuilder b = new StringBuilder();
    for (String part : pattern.split("\\*", -1)) {
      if (b.length() > 0 || pattern.startsWith("*")) {
        b.append(".*");
      }
      b.append(Pattern.quote(part));
    }
    return Pattern.compile(b.toString(), Pattern.DOTALL).matcher(s).matches();
  }
}
