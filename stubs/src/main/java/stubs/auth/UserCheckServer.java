// Stand-in for the outside user check that CoreUserAuthenticator and CoreJAASLoginModule call at
// their "com.drasavo.crm.auth.url" setting: an HTTP server on 127.0.0.1 that answers 200 when the
// request's Basic credentials name a known user with the right password, 401 otherwise.
package stubs.auth;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class UserCheckServer {
  private final Map<String, String> m_passwords = new HashMap<String, String>();
  private HttpServer m_server;

  /**
   * @param passwords
   *          user name -> password; user names are compared without regard to case
   */
  public UserCheckServer(Map<String, String> passwords) {
    for (Map.Entry<String, String> e : passwords.entrySet()) {
      m_passwords.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
    }
  }

  /**
   * @param port
   *          0 for a free port
   * @return the URL of the check, for the "com.drasavo.crm.auth.url" setting
   */
  public String start(int port) throws IOException {
    m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    m_server.createContext("/auth", this::handle);
    m_server.start();
    return "http://127.0.0.1:" + m_server.getAddress().getPort() + "/auth";
  }

  public void stop() {
    m_server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = isKnown(exchange.getRequestHeaders().getFirst("Authorization")) ? 200 : 401;
    if (status == 401) {
      exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"users\"");
    }
    exchange.sendResponseHeaders(status, -1);
    exchange.close();
  }

  private boolean isKnown(String header) {
    if (header == null || !header.startsWith("Basic ")) {
      return false;
    }
    String[] parts;
    try {
      parts = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.ISO_8859_1).split(":", 2);
    }
    catch (IllegalArgumentException e) {
      return false;
    }
    String password = m_passwords.get(parts[0].toLowerCase(Locale.ROOT));
    return parts.length == 2 && password != null && password.equals(parts[1]);
  }

  /**
   * Arguments: port, properties file of user=password lines.
   */
  public static void main(String[] args) throws IOException {
    Properties users = new Properties();
    try (InputStream in = new FileInputStream(args[1])) {
      users.load(in);
    }
    Map<String, String> passwords = new HashMap<String, String>();
    for (String name : users.stringPropertyNames()) {
      passwords.put(name, users.getProperty(name));
    }
    System.out.println(new UserCheckServer(passwords).start(Integer.parseInt(args[0])));
  }
}
