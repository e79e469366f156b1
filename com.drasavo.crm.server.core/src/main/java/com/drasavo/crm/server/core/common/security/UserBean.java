package com.drasavo.crm.server.core.common.security;

/**
 * An active user of the global user map: lower case user name, stored password and whether the
 * user logs in with a local password.
 */
public class UserBean {
  /**
   * Immutable: every field is final and is set only in the constructor.
   */
  private final String m_username;
  /**
   * Kept as given; this class does no hashing or comparison.
   */
  private final String m_password;
  private final boolean m_checkLocalPassword;

  public UserBean(String username, String password, boolean checkLocalPassword) {
    m_username = username;
    m_password = password;
    m_checkLocalPassword = checkLocalPassword;
  }

  public String getUsername() {
    return m_username;
  }

  public String getPassword() {
    return m_password;
  }

  public boolean checkLocalPassword() {
    return m_checkLocalPassword;
  }
}
