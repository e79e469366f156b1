package galvonex;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Every operation sends its SOAP action as "galvoNex/<OperationName>". The request and
 * response wrapper classes in this package must keep the element names and order of the schema.
 */
@WebService(name = "eCallSoap", targetNamespace = "galvoNex")
public interface ECallSoap {

  /**
   * Send SMS with (almost) no options
   * 
   */
  @WebMethod(operationName = "SendSMSBasic", action = "galvoNex/SendSMSBasic")
  @WebResult(name = "SendSMSBasicResult", targetNamespace = "galvoNex")
  @RequestWrapper(localName = "SendSMSBasic", targetNamespace = "galvoNex", className = "galvonex.SendSMSBasic")
  @ResponseWrapper(localName = "SendSMSBasicResponse", targetNamespace = "galvoNex", className = "galvonex.SendSMSBasicResponse")
  public Response sendSMSBasic(@WebParam(name = "AccountName", targetNamespace = "galvoNex") String accountName, @WebParam(name = "AccountPassword", targetNamespace = "galvoNex") String accountPassword, @WebParam(name = "Address", targetNamespace = "galvoNex") String address, @WebParam(name = "Message", targetNamespace = "galvoNex") String message, @WebParam(name = "JobID", targetNamespace = "galvoNex") String jobID, @WebParam(name = "SMSCallback", targetNamespace = "galvoNex") String smsCallback, @WebParam(name = "Notification", targetNamespace = "galvoNex") String notification, @WebParam(name = "Answer", targetNamespace = "galvoNex") String answer, @WebParam(name = "SendDate", targetNamespace = "galvoNex") String sendDate, @WebParam(name = "MsgType", targetNamespace = "galvoNex") String msgType, @WebParam(name = "NoLog", targetNamespace = "galvoNex") String noLog, @WebParam(name = "AlwaysNotification", targetNamespace = "galvoNex") String alwaysNotification);

  /**
   * Send fax with (almost) no options
   * 
   */
  @WebMethod(operationName = "SendFaxBasic", action = "galvoNex/SendFaxBasic")
  @WebResult(name = "SendFaxBasicResult", targetNamespace = "galvoNex")
  @RequestWrapper(localName = "SendFaxBasic", targetNamespace = "galvoNex", className = "galvonex.SendFaxBasic")
  @ResponseWrapper(localName = "SendFaxBasicResponse", targetNamespace = "galvoNex", className = "galvonex.SendFaxBasicResponse")
  public Response sendFaxBasic(@WebParam(name = "AccountName", targetNamespace = "galvoNex") String accountName, @WebParam(name = "AccountPassword", targetNamespace = "galvoNex") String accountPassword, @WebParam(name = "Address", targetNamespace = "galvoNex") String address, @WebParam(name = "Message", targetNamespace = "galvoNex") String message, @WebParam(name = "JobID", targetNamespace = "galvoNex") String jobID, @WebParam(name = "FromText", targetNamespace = "galvoNex") String fromText, @WebParam(name = "Subject", targetNamespace = "galvoNex") String subject, @WebParam(name = "SendDate", targetNamespace = "galvoNex") String sendDate);

  /**
   * 
   * @param accountName
   * @param accountPassword
   * @param tokenFields
   * @param faxHeaderInfo
   * @param fromText
   * @param jobID
   * @param subject
   * @param files
   * @param address
   * @param message
   * @param faxHeaderID
   * @param notification
   * @param sendDate
   * @return
   *     returns galvonex.Response
   */
  @WebMethod(operationName = "SendFax", action = "galvoNex/SendFax")
  @WebResult(name = "SendFaxResult", targetNamespace = "galvoNex")
  @RequestWrapper(localName = "SendFax", targetNamespace = "galvoNex", className = "galvonex.SendFax")
  @ResponseWrapper(localName = "SendFaxResponse", targetNamespace = "galvoNex", className = "galvonex.SendFaxResponse")
  public Response sendFax(@WebParam(name = "AccountName", targetNamespace = "galvoNex") String accountName, @WebParam(name = "AccountPassword", targetNamespace = "galvoNex") String accountPassword, @WebParam(name = "Address", targetNamespace = "galvoNex") String address, @WebParam(name = "Message", targetNamespace = "galvoNex") String message, @WebParam(name = "JobID", targetNamespace = "galvoNex") String jobID, @WebParam(name = "FromText", targetNamespace = "galvoNex") String fromText, @WebParam(name = "FaxHeaderID", targetNamespace = "galvoNex") String faxHeaderID, @WebParam(name = "FaxHeaderInfo", targetNamespace = "galvoNex") String faxHeaderInfo, @WebParam(name = "Subject", targetNamespace = "galvoNex") String subject, @WebParam(name = "SendDate", targetNamespace = "galvoNex") String sendDate, @WebParam(name = "Files", targetNamespace = "galvoNex") ArrayOfAttachment files, @WebParam(name = "Notification", targetNamespace = "galvoNex") String notification, @WebParam(name = "TokenFields", targetNamespace = "galvoNex") String tokenFields);

  /**
   * Send voice call with (almost) no options
   * 
   */
  @WebMethod(operationName = "SendVoiceBasic", action = "galvoNex/SendVoiceBasic")
  @WebResult(name = "SendVoiceBasicResult", targetNamespace = "galvoNex")
  @RequestWrapper(localName = "SendVoiceBasic", targetNamespace = "galvoNex", className = "galvonex.SendVoiceBasic")
  @ResponseWrapper(localName = "SendVoiceBasicResponse", targetNamespace = "galvoNex", className = "galvonex.SendVoiceBasicResponse")
  public Response sendVoiceBasic(@WebParam(name = "AccountName", targetNamespace = "galvoNex") String accountName, @WebParam(name = "AccountPassword", targetNamespace = "galvoNex") String accountPassword, @WebParam(name = "Address", targetNamespace = "galvoNex") String address, @WebParam(name = "Message", targetNamespace = "galvoNex") String message, @WebParam(name = "JobID", targetNamespace = "galvoNex") String jobID, @WebParam(name = "MsgLanguage", targetNamespace = "galvoNex") String msgLanguage, @WebParam(name = "FromText", targetNamespace = "galvoNex") String fromText, @WebParam(name = "SendDate", targetNamespace = "galvoNex") String sendDate);

  /**
   * 
   * @param jobID
   * @param accountName
   * @param accountPassword
   * @param address
   * @return
   *     returns galvonex.StatusResponse
   */
  @WebMethod(operationName = "GetStateBasic", action = "galvoNex/GetStateBasic")
  @WebResult(name = "GetStateBasicResult", targetNamespace = "galvoNex")
  @RequestWrapper(localName = "GetStateBasic", targetNamespace = "galvoNex", className = "galvonex.GetStateBasic")
  @ResponseWrapper(localName = "GetStateBasicResponse", targetNamespace = "galvoNex", className = "galvonex.GetStateBasicResponse")
  public StatusResponse getStateBasic(@WebParam(name = "AccountName", targetNamespace = "galvoNex") String accountName, @WebParam(name = "AccountPassword", targetNamespace = "galvoNex") String accountPassword, @WebParam(name = "JobID", targetNamespace = "galvoNex") String jobID, @WebParam(name = "Address", targetNamespace = "galvoNex") String address);

}
