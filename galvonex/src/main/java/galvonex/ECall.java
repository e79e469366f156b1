package galvonex;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Both constructors bind to the service name "eCall" in namespace "galvoNex"; it must match
 * the service element in the WSDL, or the JAX-WS runtime cannot find the service.
 */
@WebServiceClient(name = "eCall", targetNamespace = "galvoNex", wsdlLocation = "WEB-INF/wsdl/consumer/ECallService.wsdl")
public class ECall extends Service {

  /**
   * Stays null when the URL cannot be built. The no-argument constructor then passes null to
   * Service, and the port has to be resolved without this WSDL.
   */
  private static final URL ECALL_WSDL_LOCATION;

  private static final Logger logger = Logger.getLogger(ECall.class.getName());

  static {
    // Starts as null so the final field is still assigned exactly once when URL construction
    // throws.
    URL url = null;
    try {
      URL baseUrl;
      // Resolves the WSDL against its folder in this class's own jar or bundle, not the working directory
      // (the class path root "/" may be another jar's).
      baseUrl = ECall.class.getResource("/WEB-INF/wsdl/consumer/");
      url = new URL(baseUrl, "ECallService.wsdl");
    }
    catch (MalformedURLException e) {
      // Only warnings are logged here. Class loading carries on and ECALL_WSDL_LOCATION ends up
      // null; no further lookup follows in this block.
      logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/consumer/ECallService.wsdl', retrying as a local file");
      logger.warning(e.getMessage());
    }
    ECALL_WSDL_LOCATION = url;
  }

  /**
   * Use this constructor to point at a different WSDL or service name than the bundled defaults.
   */
  public ECall(URL wsdlLocation, QName serviceName) {
    super(wsdlLocation, serviceName);
  }

  public ECall() {
    super(ECALL_WSDL_LOCATION, new QName("galvoNex", "eCall"));
  }

  @WebEndpoint(name = "eCallSoap")
  public ECallSoap getECallSoap() {
    // The port QName "eCallSoap" must match the port name in the WSDL. Each call asks the runtime
    // for a port proxy typed to ECallSoap.
    return super.getPort(new QName("galvoNex", "eCallSoap"), ECallSoap.class);
  }

}
