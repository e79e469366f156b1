/*
 * Sends SMS text messages through a SOAP port obtained from the GalvoNexClient service, or only
 * logs them while debug mode is on. The public overloads turn typed code Uids and flags into
 * positional arguments for the protected send. That method replaces nulls with defaults, formats
 * the send date and makes the call. The account name, password and default sender name are
 * configuration shared by every call. A non-zero response code is raised as a VetoException
 * carrying the provider's text, and any other failure is wrapped in a ProcessingException.
 */
package com.drasavo.crm.server.core.sms;

import com.drasavo.crm.server.core.webservice.consumer.GalvoNexClient;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.sms.ISMSService;
import com.drasavo.crm.shared.core.sms.SMSResponseCodeType;
import com.drasavo.crm.shared.core.sms.SMSStatusCodeType;
import com.drasavo.crm.shared.core.sms.SMSTypeCodeType;

import galvonex.ECallSoap;
import galvonex.Response;

import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SMSService extends AbstractService implements ISMSService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SMSService.class);
  private String accountName = null;
  private String password = null;
  private String defaultSenderName = null;
  /**
   * When true, no request reaches the SOAP port, and send only logs the recipient and the message.
   */
  private boolean debugEnabled = false;

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getDefaultSenderName() {
    return defaultSenderName;
  }

  public void setDefaultSenderName(String name) {
    defaultSenderName = name;
  }

  public boolean isDebugEnabled() {
    return debugEnabled;
  }

  public void setDebugEnabled(boolean debugEnabled) {

    // Only switching debug mode on is logged; switching it off is silent.
    if (LOG.isInfoEnabled() && debugEnabled) {
      LOG.info("SMSService debug mode is enabled.");
    }
    this.debugEnabled = debugEnabled;
  }

  /**
   * Turns each optional argument into the string the SOAP call expects: null or empty strings
   * become "", an empty callback falls back to the default sender name, and a null flag counts as
   * false. fullCode is passed through unchanged, even when null.
   */
  protected void send(String recipient, String message, String jobId, String sMSCallback, String responseCode, String statusCode, String fullCode, Date sendDate, Boolean flash,
      Boolean noLog0hr) throws ProcessingException {
    try {
      String jobIdService = convert(jobId, "");
      String smsCallbackService = convert(sMSCallback, getDefaultSenderName());
      String statusCodeService = convert(statusCode, "");
      String responseCodeService = convert(responseCode, "");
      String sendDateService = "";
      String flashService = convert(flash, "Flash", "");
      String noLog0hrService = convert(noLog0hr, "true", "false");
      if (sendDate != null) {
        sendDateService = DateUtility.format(sendDate, "yyyy-MM-dd HH:mm:ss");
      }
      if (!isDebugEnabled()) {
        GalvoNexClient client = SERVICES.getService(GalvoNexClient.class);
        ECallSoap service = client.getPortType();
        Response response = service.sendSMSBasic(getAccountName(), getPassword(), recipient, message, jobIdService, smsCallbackService, statusCodeService, responseCodeService,
            sendDateService, flashService, noLog0hrService, fullCode);
        long responseCodeValue = response.getResponseCode();
        // Zero means the request was accepted; any other code aborts with the provider's response
        // text as the veto message.
        if (responseCodeValue != 0) {
          throw new VetoException(response.getResponseText());
        }
      }
      else if (LOG.isInfoEnabled()) {
        LOG.info("SMSService debug mode is enabled:" +
            "\nMessage: " + message +
            "\nRecipient: " + recipient);
      }

    }
    catch (VetoException v) {
      // Rethrown as is, so the generic catch below does not wrap it and hide the provider's text.
      throw v;
    }
    catch (Exception e) {
      throw new ProcessingException("SMSService: unable to send SMS", e);
    }
  }

  /**
   * Routes sender and status by their type Uids, compared by reference. A DirectCode sender fills
   * the callback slot and a ProviderCode sender the response-code slot; a DeliveryCode status
   * fills the status-code slot and a FullCode status fills fullCode. Any other type, including
   * null, drops that value. Example: a DirectCode sender "Info" with log true gives callback
   * "Info", response code "" and noLog0hr "false".
   */
  public void send(String recipient, String message, String sender, Uid senderType, String status, Uid statusType, Uid smsTypeUid, Date sendDate, String jobId, boolean log) throws ProcessingException {
    String directCode = null;
    String providerCode = null;
    if (senderType == SMSResponseCodeType.DirectCode.UID) {
      directCode = sender;
    }
    if (senderType == SMSResponseCodeType.ProviderCode.UID) {
      providerCode = sender;
    }
    boolean flash = false;
    if (smsTypeUid == SMSTypeCodeType.FlashCode.UID) {
      flash = true;
    }
    String deliveryCode = null;
    String fullCode = null;
    if (statusType == SMSStatusCodeType.DeliveryCode.UID) {
      deliveryCode = status;
    }
    if (statusType == SMSStatusCodeType.FullCode.UID) {
      fullCode = status;
    }
    send(recipient, message, jobId, directCode, providerCode, deliveryCode, fullCode, sendDate, flash, !log);
  }

  @Override
  public void send(String address, String message) throws ProcessingException {
    // With every optional value null, the callback becomes the default sender name, flash becomes
    // "" and noLog0hr becomes "false".
    send(address, message, null, null, null, null, null, null, false, false);
  }

  protected String convert(String value, String valueNull) {
    // Null and "" both yield the fallback, which may itself be null, as with an unset default
    // sender name.
    if (StringUtility.isNullOrEmpty(value)) {
      return valueNull;
    }
    return value;
  }

  protected String convert(Boolean value, String valueTrue, String valueFalse) {
    // A null Boolean counts as false, so it yields valueFalse.
    if (BooleanUtility.nvl(value, false)) {
      return valueTrue;
    }
    else {
      return valueFalse;
    }
  }

}
