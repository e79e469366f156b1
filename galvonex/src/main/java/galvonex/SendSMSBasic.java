package galvonex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AccountName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AccountPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Address" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="JobID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SMSCallback" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Notification" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Answer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SendDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MsgType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NoLog" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AlwaysNotification" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "accountName",
    "accountPassword",
    "address",
    "message",
    "jobID",
    "smsCallback",
    "notification",
    "answer",
    "sendDate",
    "msgType",
    "noLog",
    "alwaysNotification"
})
@XmlRootElement(name = "SendSMSBasic")
public class SendSMSBasic {

  // The field order follows the propOrder list and the schema sequence of the SendSMSBasic
  // element; changing one means changing the other two. All twelve parameters are strings.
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
  // The field is named smsCallback but its accessors are getSMSCallback/setSMSCallback. With FIELD
  // access, JAXB binds through the field and its @XmlElement name "SMSCallback".
  @XmlElement(name = "SMSCallback")
  protected String smsCallback;
  @XmlElement(name = "Notification")
  protected String notification;
  @XmlElement(name = "Answer")
  protected String answer;
  // SendDate is passed as a raw string with no date conversion, unlike FinishDate in
  // JobResponseDetail.
  @XmlElement(name = "SendDate")
  protected String sendDate;
  // MsgType, NoLog and AlwaysNotification are strings even where they hold flag-like values; the
  // text is sent exactly as set.
  @XmlElement(name = "MsgType")
  protected String msgType;
  @XmlElement(name = "NoLog")
  protected String noLog;
  @XmlElement(name = "AlwaysNotification")
  protected String alwaysNotification;

  /**
   * Gets the value of the accountName property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getAccountName() {
    return accountName;
  }

  /**
   * Sets the value of the accountName property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setAccountName(String value) {
    accountName = value;
  }

  /**
   * Gets the value of the accountPassword property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getAccountPassword() {
    return accountPassword;
  }

  /**
   * Sets the value of the accountPassword property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setAccountPassword(String value) {
    accountPassword = value;
  }

  /**
   * Gets the value of the address property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getAddress() {
    return address;
  }

  /**
   * Sets the value of the address property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setAddress(String value) {
    address = value;
  }

  /**
   * Gets the value of the message property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getMessage() {
    return message;
  }

  /**
   * Sets the value of the message property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setMessage(String value) {
    message = value;
  }

  /**
   * Gets the value of the jobID property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getJobID() {
    return jobID;
  }

  /**
   * Sets the value of the jobID property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setJobID(String value) {
    jobID = value;
  }

  /**
   * Gets the value of the smsCallback property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getSMSCallback() {
    // Returns null if the value was never set; no default is applied.
    return smsCallback;
  }

  /**
   * Sets the value of the smsCallback property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setSMSCallback(String value) {
    smsCallback = value;
  }

  /**
   * Gets the value of the notification property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getNotification() {
    return notification;
  }

  /**
   * Sets the value of the notification property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setNotification(String value) {
    notification = value;
  }

  /**
   * Gets the value of the answer property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getAnswer() {
    return answer;
  }

  /**
   * Sets the value of the answer property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setAnswer(String value) {
    answer = value;
  }

  /**
   * Gets the value of the sendDate property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getSendDate() {
    return sendDate;
  }

  /**
   * Sets the value of the sendDate property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setSendDate(String value) {
    sendDate = value;
  }

  /**
   * Gets the value of the msgType property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getMsgType() {
    return msgType;
  }

  /**
   * Sets the value of the msgType property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setMsgType(String value) {
    msgType = value;
  }

  /**
   * Gets the value of the noLog property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getNoLog() {
    return noLog;
  }

  /**
   * Sets the value of the noLog property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setNoLog(String value) {
    noLog = value;
  }

  /**
   * Gets the value of the alwaysNotification property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getAlwaysNotification() {
    return alwaysNotification;
  }

  /**
   * Sets the value of the alwaysNotification property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setAlwaysNotification(String value) {
    alwaysNotification = value;
  }

}
