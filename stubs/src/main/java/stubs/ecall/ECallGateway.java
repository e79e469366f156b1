// Stand-in for the eCall SMS/fax/voice gateway, an outside SOAP 1.1 server that the galvonex
// client calls: it serves the operations of ECallService.wsdl (document/literal, namespace
// "galvoNex") on 127.0.0.1, checks the account, keeps each accepted job and answers from what the
// request sent.
package stubs.ecall;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.scout.jaxws.adapters.UtcDateAdapter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves a SOAP 1.1 endpoint at /eCall on 127.0.0.1. handle parses the envelope, takes the first
 * element in Body as the operation and its child elements as name-to-text fields, and wraps what
 * answer returns in an operation Response/Result pair; if anything throws, it sends a soap:Fault
 * with status 500 instead. A send operation named in JOB_TYPES needs a matching account, a
 * non-empty Address and a non-empty Message; it is then stored in m_jobs under its JobID, or under
 * "job" plus a counter when JobID is empty. GetStateBasic reports a stored job as sent, or gives
 * zero-filled fields when the job is missing or the account is wrong. stop needs start to have run
 * first.
 */
public class ECallGateway {
  private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
  // codes as the client knows them (GalvoNexClient.ResponseStatusCodes)
  private static final long OK = 0;
  private static final long PERMISSIONDENIED = 11001;
  private static final long ADRADCMISSING = 11102;
  private static final long MSGNOCHARACTERS = 11200;
  private static final long IDDOESNOTEXIST = 11502;
  private static final Map<String, Integer> JOB_TYPES = Map.of("SendSMSBasic", 1, "SendFaxBasic", 2, "SendFax", 2, "SendVoiceBasic", 3);

  private final String m_accountName;
  private final String m_accountPassword;
  private final Map<String, Map<String, String>> m_jobs = new ConcurrentHashMap<String, Map<String, String>>();
  private final AtomicLong m_jobCount = new AtomicLong();
  private HttpServer m_server;

  public ECallGateway(String accountName, String accountPassword) {
    m_accountName = accountName;
    m_accountPassword = accountPassword;
  }

  /**
   * @param port
   *          0 for a free port
   * @return the endpoint address for the client's port
   */
  public String start(int port) throws IOException {
    m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    m_server.createContext("/eCall", this::handle);
    m_server.start();
    return "http://127.0.0.1:" + m_server.getAddress().getPort() + "/eCall";
  }

  public void stop() {
    m_server.stop(0);
  }

  /**
   * @return the accepted jobs by job ID, each with the fields its request sent and its type
   */
  public Map<String, Map<String, String>> getJobs() {
    return m_jobs;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String answer;
    int status = 200;
    try (InputStream in = exchange.getRequestBody()) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Element body = (Element) factory.newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagNameNS(SOAP_NS, "Body").item(0);
      Element operation = firstElement(body.getFirstChild());
      Map<String, String> fields = new HashMap<String, String>();
      for (Element e = firstElement(operation.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
        fields.put(e.getLocalName(), e.getTextContent().trim());
      }
      String op = operation.getLocalName();
      answer = "<" + op + "Response xmlns=\"galvoNex\"><" + op + "Result>" + answer(op, fields) + "</" + op + "Result></" + op + "Response>";
    }
    catch (Exception e) {
      status = 500;
      answer = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + xml(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
    }
    byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>" + answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private String answer(String op, Map<String, String> fields) {
    String jobId = fields.getOrDefault("JobID", "");
    boolean known = m_accountName.equals(fields.get("AccountName")) && m_accountPassword.equals(fields.get("AccountPassword"));
    if ("GetStateBasic".equals(op)) {
      return state(known, jobId, fields.get("Address"));
    }
    if (!JOB_TYPES.containsKey(op)) {
      throw new IllegalArgumentException("unknown operation " + op);
    }
    String address = fields.getOrDefault("Address", "");
    String message = fields.getOrDefault("Message", "");
    if (!known) {
      return response(PERMISSIONDENIED, "permission denied for account " + fields.get("AccountName"));
    }
    if (address.isEmpty()) {
      return response(ADRADCMISSING, "no address");
    }
    if (message.isEmpty()) {
      return response(MSGNOCHARACTERS, "no message");
    }
    if (jobId.isEmpty()) {
      jobId = "job" + m_jobCount.incrementAndGet();
    }
    Map<String, String> job = new HashMap<String, String>(fields);
    job.put("type", op);
    job.put("finished", new UtcDateAdapter().marshal(new Date()));
    m_jobs.put(jobId, job);
    return response(OK, "job " + jobId + ": " + op + " to " + address + " accepted, " + message.length() + " characters");
  }

  private String state(boolean known, String jobId, String address) {
    Map<String, String> job = known ? m_jobs.get(jobId) : null;
    if (job == null) {
      String service = known ? response(IDDOESNOTEXIST, "no job " + jobId) : response(PERMISSIONDENIED, "permission denied");
      return "<ServiceResponse>" + service + "</ServiceResponse><JobResponse><JobID>" + xml(jobId) + "</JobID><Address>" + xml(address)
          + "</Address><JobType>0</JobType><SendState>0</SendState><ErrorState>0</ErrorState><PointsUsed>0</PointsUsed><FinishDate>"
          + new UtcDateAdapter().marshal(new Date()) + "</FinishDate></JobResponse>";
    }
    String type = job.get("type");
    // an SMS uses one point per 160 characters, other jobs one point
    int points = "SendSMSBasic".equals(type) ? (job.get("Message").length() + 159) / 160 : 1;
    return "<ServiceResponse>" + response(OK, type + " job " + jobId + " sent") + "</ServiceResponse><JobResponse><JobID>" + xml(jobId) + "</JobID><Address>"
        + xml(job.get("Address")) + "</Address><JobType>" + JOB_TYPES.get(type) + "</JobType><SendState>1</SendState><ErrorState>0</ErrorState><PointsUsed>"
        + points + "</PointsUsed><FinishDate>" + job.get("finished") + "</FinishDate></JobResponse>";
  }

  private static String response(long code, String text) {
    return "<ResponseCode>" + code + "</ResponseCode><ResponseText>" + xml(text) + "</ResponseText>";
  }

  private static Element firstElement(Node node) {
    while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
      node = node.getNextSibling();
    }
    return (Element) node;
  }

  private static String xml(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /**
   * Arguments: port, account name, account password.
   */
  public static void main(String[] args) throws IOException {
    System.out.println(new ECallGateway(args[1], args[2]).start(Integer.parseInt(args[0])));
  }
}
