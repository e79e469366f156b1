package galvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.junit.Test;

import stubs.ecall.ECallGateway;

public class ECallTest {

  @Test
  public void testSendSmsAndFax() throws Exception {
    ECallGateway gateway = new ECallGateway("crm", "pw");
    // Port 0 lets the stub gateway take any free port; start returns the address it actually
    // listens on.
    String address = gateway.start(0);
    try {
      // The port is built from the bundled WSDL, but requests must reach the stub, so the endpoint
      // address is replaced with the one start returned.
      ECallSoap port = new ECall(ECall.class.getResource("/WEB-INF/wsdl/consumer/ECallService.wsdl"), new QName("galvoNex", "eCall")).getECallSoap();
      ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);

      Response sms = port.sendSMSBasic("crm", "pw", "+41790000001", "Your card is ready", "sms-1", null, null, null, null, null, null, null);
      assertEquals(0, sms.getResponseCode());
      // The gateway echoes job id, operation, recipient and message length: "Your card is ready"
      // has 18 characters, "Contract enclosed" 17.
      assertEquals("job sms-1: SendSMSBasic to +41790000001 accepted, 18 characters", sms.getResponseText());

      Response fax = port.sendFaxBasic("crm", "pw", "+41440000002", "Contract enclosed", "fax-1", "CRM", "Contract", null);
      assertEquals(0, fax.getResponseCode());
      assertEquals("job fax-1: SendFaxBasic to +41440000002 accepted, 17 characters", fax.getResponseText());

      StatusResponse state = port.getStateBasic("crm", "pw", "sms-1", null);
      assertEquals(0, state.getServiceResponse().getResponseCode());
      assertEquals("+41790000001", state.getJobResponse().getAddress());
      assertNotNull(state.getJobResponse().getFinishDate());
    }
    finally {
      gateway.stop();
    }
  }
}
