/*
 * Holds the outgoing-mail connection settings for one account. CoreSmtpService fills them from a
 * stored email account and reads them when it builds the mail session and connects the transport.
 */
package com.drasavo.crm.server.core.smtp;

public class CoreSmtpAccountSettings {
  private String m_emailAddress;
  private String m_host;
  /**
   * Only a positive port is written into the session properties; zero leaves the port to the mail
   * library default.
   */
  private long m_port;
  private String m_username;
  private String m_password;
  /**
   * Takes effect only with a non-empty username, because createSession writes the auth property
   * only then.
   */
  private boolean m_useAuthentication;
  /**
   * Selects "smtps" instead of "smtp" as the protocol, which also names every session property
   * key.
   */
  private boolean m_useSmtps;
  private String m_sslProtocols;

  public String getEmailAddress() {
    return m_emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    m_emailAddress = emailAddress;
  }

  public String getHost() {
    return m_host;
  }

  public void setHost(String host) {
    m_host = host;
  }

  public long getPort() {
    return m_port;
  }

  public void setPort(long port) {
    m_port = port;
  }

  public String getUsername() {
    return m_username;
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public String getPassword() {
    return m_password;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  public boolean isUseAuthentication() {
    return m_useAuthentication;
  }

  public void setUseAuthentication(boolean useAuthentication) {
    m_useAuthentication = useAuthentication;
  }

  public boolean isUseSmtps() {
    return m_useSmtps;
  }

  public void setUseSmtps(boolean useSmtps) {
    m_useSmtps = useSmtps;
  }

  public String getSslProtocols() {
    return m_sslProtocols;
  }

  public void setSslProtocols(String sslProtocols) {
    m_sslProtocols = sslProtocols;
  }
}
