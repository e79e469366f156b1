// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.imap.ImapAdapter (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.imap;

import java.util.Properties;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * A connection to an IMAP(S) mailbox: read the messages of the default folder, move messages between folders,
 * create folders.
 */
public class ImapAdapter {
  private String m_host;
  private int m_port;
  private String m_username;
  private String m_password;
  private boolean m_useSSL;
  private String[] m_sslProtocols;
  private String m_defaultFolderName = "INBOX";
  private Store m_store;

  public ImapAdapter(String host, int port, String username, String password) {
    m_host = host;
    m_port = port;
    m_username = username;
    m_password = password;
  }

  public String getHost() {
    return m_host;
  }

  public void setHost(String host) {
    m_host = host;
  }

  public int getPort() {
    return m_port;
  }

  public void setPort(int port) {
    m_port = port;
  }

  public String getUsername() {
    return m_username;
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  public void setUseSSL(boolean useSSL) {
    m_useSSL = useSSL;
  }

  public void setSSLProtocols(String[] sslProtocols) {
    m_sslProtocols = sslProtocols;
  }

  public void setDefaultFolderName(String defaultFolderName) {
    m_defaultFolderName = defaultFolderName;
  }

  public synchronized void connect() throws ProcessingException {
    if (m_store != null && m_store.isConnected()) {
      return;
    }
    String protocol = m_useSSL ? "imaps" : "imap";
    Properties props = new Properties();
    if (m_sslProtocols != null && m_sslProtocols.length > 0) {
      props.put("mail." + protocol + ".ssl.protocols", String.join(" ", m_sslProtocols));
    }
    try {
      Store store = Session.getInstance(props).getStore(protocol);
      store.connect(m_host, m_port > 0 ? m_port : -1, m_username, m_password);
      m_store = store;
    }
    catch (MessagingException e) {
      throw new ProcessingException("connecting to " + m_host + " as " + m_username, e);
    }
  }

  /**
   * Closes the store; the adapter is disconnected afterwards even when closing fails.
   */
  public synchronized void closeConnection() throws ProcessingException {
    if (m_store != null) {
      Store store = m_store;
      m_store = null;
      try {
        store.close();
      }
      catch (MessagingException e) {
        throw new ProcessingException("closing connection to " + m_host, e);
      }
    }
  }

  /**
   * @return the folder, opened for reading and writing, or null when there is none of that name
   */
  public Folder findFolder(String name) throws ProcessingException {
    connect();
    try {
      Folder f = m_store.getFolder(name);
      if (!f.exists()) {
        return null;
      }
      if (!f.isOpen()) {
        f.open(Folder.READ_WRITE);
      }
      return f;
    }
    catch (MessagingException e) {
      throw new ProcessingException("opening folder " + name, e);
    }
  }

  public Message[] getAllMessages() throws ProcessingException {
    Folder f = findFolder(m_defaultFolderName);
    try {
      return f != null ? f.getMessages() : new Message[0];
    }
    catch (MessagingException e) {
      throw new ProcessingException("reading folder " + m_defaultFolderName, e);
    }
  }

  /**
   * Copies the messages to the folder and deletes them where they were.
   */
  public void moveMessages(String destFolderName, Message[] messages) throws ProcessingException {
    if (messages == null || messages.length == 0) {
      return;
    }
    Folder dest = findFolder(destFolderName);
    if (dest == null) {
      throw new ProcessingException("folder " + destFolderName + " does not exist");
    }
    try {
      Folder src = messages[0].getFolder();
      src.copyMessages(messages, dest);
      src.setFlags(messages, new Flags(Flags.Flag.DELETED), true);
      src.expunge();
    }
    catch (MessagingException e) {
      throw new ProcessingException("moving messages to " + destFolderName, e);
    }
  }

  /**
   * Deletes the messages from their folder for good (flag deleted, then expunge).
   */
  public void deleteMessagesPermanently(Message[] messages) throws ProcessingException {
    if (messages == null || messages.length == 0) {
      return;
    }
    try {
      Folder src = messages[0].getFolder();
      src.setFlags(messages, new Flags(Flags.Flag.DELETED), true);
      src.expunge();
    }
    catch (MessagingException e) {
      throw new ProcessingException("deleting messages", e);
    }
  }

  public void createFolder(String name) throws ProcessingException {
    connect();
    try {
      Folder f = m_store.getFolder(name);
      if (!f.exists()) {
        f.create(Folder.HOLDS_MESSAGES);
      }
    }
    catch (MessagingException e) {
      throw new ProcessingException("creating folder " + name, e);
    }
  }
}
