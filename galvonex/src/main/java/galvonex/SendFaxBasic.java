package galvonex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of SendFaxBasic; the fields are the parameters of ECallSoap.sendFaxBasic in their
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "accountName",
    "accountPassword",
    "address",
    "message",
    "jobID",
    "fromText",
    "subject",
    "sendDate"
})
@XmlRootElement(name = "SendFaxBasic")
public class SendFaxBasic {

  // Element order follows propOrder, which differs from GetStateBasic: here Address and Message
  // come before JobID. The class has no accessors, so only JAXB reads these fields.
  @XmlElement(name = "AccountName")
  protected String accountName;
  @XmlElement(name = "AccountPassword")
  protected String accountPassword;
  @XmlElement(name = "Address")
  protected String address;
  @XmlElement(name = "Message")
  protected String message;
  @XmlElement(name = "JobID")
  protected String jobID;
  @XmlElement(name = "FromText")
  protected String fromText;
  @XmlElement(name = "Subject")
  protected String subject;
  // The send date travels as plain text.
  @XmlElement(name = "SendDate")
  protected String sendDate;
}
