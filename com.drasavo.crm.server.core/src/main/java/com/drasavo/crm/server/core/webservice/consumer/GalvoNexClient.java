/*
 * Configures a Scout JAX-WS consumer for the ECall service through its ECallSoap port type, with
 * no authentication handler, and adds WsLogHandler to the SOAP handler chain the framework passes
 * in. The nested ResponseStatusCodes class holds the service's numeric result codes as long
 * constants, grouped in blocks of one hundred, where most codes after the first in a block are
 * derived by adding to their predecessor.
 */
package com.drasavo.crm.server.core.webservice.consumer;

import com.drasavo.crm.server.core.common.monitoring.WsLogHandler;

import galvonex.ECall;
import galvonex.ECallSoap;

import java.util.List;

import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler;
import org.eclipse.scout.jaxws.service.AbstractWebServiceClient;

/**
 * IAuthenticationHandler.NONE means the client installs no credentials handler for its outgoing
 * calls.
 */
@ScoutWebServiceClient(authenticationHandler = IAuthenticationHandler.NONE.class)
public class GalvoNexClient extends AbstractWebServiceClient<ECall, ECallSoap> {

  public static final class ResponseStatusCodes {

    public static final long OK = 0;
    /**
     * The underscore is only digit grouping, so this is 11000; each later block starts one hundred
     * higher, for example ADRADCINVALID is 11100 and ADRNADMISSING is 11103.
     */
    public static final long SYNTAXERROR = 1_1000;
    public static final long PERMISSIONDENIED = SYNTAXERROR + 1;
    public static final long ADRADCINVALID = 1_1100;
    public static final long ADRNADINVALID = ADRADCINVALID + 1;
    public static final long ADRADCMISSING = ADRNADINVALID + 1;
    public static final long ADRNADMISSING = ADRADCMISSING + 1;
    public static final long ADRADCTOOMANY = ADRNADMISSING + 1;
    public static final long ADRADCNOTALLOWED = ADRADCTOOMANY + 1;
    public static final long MSGNOCHARACTERS = 1_1200;
    public static final long MSGINVALIDCHARACTERS = MSGNOCHARACTERS + 1;
    public static final long MSGSENDTIMEINVALID = MSGINVALIDCHARACTERS + 1;
    public static final long MSGSENDTIMENOTALLOWED = MSGSENDTIMEINVALID + 1;
    public static final long MSGTOOLONG = MSGSENDTIMENOTALLOWED + 1;
    public static final long ACCNOUSER = 1_1300;
    public static final long ACCNOUNITS = ACCNOUSER + 1;
    /**
     * Adds two rather than one, so this resolves to 11303 while ACCNOUNITS is 11301.
     */
    public static final long ACCNOFREEUNITS = ACCNOUNITS + 2;
    public static final long CALLSYSTEMINVALID = 1_1400;
    public static final long CALLSYSTEMINVALIDFORUSER = CALLSYSTEMINVALID + 1;
    public static final long CALLSYSTEMNOTSUPPORTED = CALLSYSTEMINVALIDFORUSER + 1;
    public static final long CALLSYSTEMCONFUSED = CALLSYSTEMNOTSUPPORTED + 1;
    public static final long IDMISSING = 1_1500;
    public static final long IDINVALID = IDMISSING + 1;
    public static final long IDDOESNOTEXIST = IDINVALID + 1;
    public static final long STATEALREADYTRANSMITTED = 1_1600;
    public static final long DATAREADERROR = 1_1700;
    public static final long CBMSGERROR = 1_1800;
    /**
     * The chained +1 derivations make the attachment codes run consecutively from 11905 to 11908.
     */
    public static final long TOO_MANY_ATTACHMENTS = 1_1905;
    public static final long ATTACHMENT_S__TOO_LARGE = TOO_MANY_ATTACHMENTS + 1;
    public static final long FILE_TYPE_NOT_SUPPORTED = ATTACHMENT_S__TOO_LARGE + 1;
    public static final long ERROR_WHILE_SAVING_THE_ATTACHMENTS = FILE_TYPE_NOT_SUPPORTED + 1;
    public static final long JOBID_REQUIRED = 1_1911;

  }

  /**
   * Called by the framework while it builds this client's handler chain; handlers added to the
   * list are applied to the client's SOAP messages.
   */
  @Override
  protected void execInstallHandlers(List<SOAPHandler<SOAPMessageContext>> handlerChain) {
    handlerChain.add(new WsLogHandler());
  }
}
