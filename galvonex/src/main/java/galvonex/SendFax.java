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
 *         &lt;element name="FromText" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="FaxHeaderID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="FaxHeaderInfo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Subject" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SendDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Files" type="{galvoNex}ArrayOfAttachment"/>
 *         &lt;element name="Notification" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TokenFields" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "fromText",
    "faxHeaderID",
    "faxHeaderInfo",
    "subject",
    "sendDate",
    "files",
    "notification",
    "tokenFields"
})
@XmlRootElement(name = "SendFax")
public class SendFax {

  // The order of these fields must match propOrder and the schema sequence; the server expects the
  // elements in that order. Every field is a String except files.
  @XmlElement(name = "AccountName")
  protected String accountName;
  // The password travels as a plain element in the SOAP body. Whether it is protected in transit
  // depends only on the endpoint's transport.
  @XmlElement(name = "AccountPassword")
  protected String accountPassword;
  @XmlElement(name = "Address")
  protected String address;
  @XmlElement(name = "Message")
  protected String message;
  // The caller chooses JobID. GetStateBasic later uses it together with Address to query the job's
  // state.
  @XmlElement(name = "JobID")
  protected String jobID;
  @XmlElement(name = "FromText")
  protected String fromText;
  @XmlElement(name = "FaxHeaderID")
  protected String faxHeaderID;
  @XmlElement(name = "FaxHeaderInfo")
  protected String faxHeaderInfo;
  @XmlElement(name = "Subject")
  protected String subject;
  // SendDate is an unparsed string, not a date. Its format is passed straight through and never
  // checked here.
  @XmlElement(name = "SendDate")
  protected String sendDate;
  // Files is the only non-string field. A null value leaves the element out of the request,
  // although the schema lists it.
  @XmlElement(name = "Files")
  protected ArrayOfAttachment files;
  @XmlElement(name = "Notification")
  protected String notification;
  // TokenFields is a free string that is forwarded unchanged.
  @XmlElement(name = "TokenFields")
  protected String tokenFields;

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
    // None of these setters validate anything; null and empty strings are passed to the server as
    // given.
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
   * Gets the value of the fromText property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getFromText() {
    return fromText;
  }

  /**
   * Sets the value of the fromText property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setFromText(String value) {
    fromText = value;
  }

  /**
   * Gets the value of the faxHeaderID property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getFaxHeaderID() {
    return faxHeaderID;
  }

  /**
   * Sets the value of the faxHeaderID property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setFaxHeaderID(String value) {
    faxHeaderID = value;
  }

  /**
   * Gets the value of the faxHeaderInfo property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getFaxHeaderInfo() {
    return faxHeaderInfo;
  }

  /**
   * Sets the value of the faxHeaderInfo property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setFaxHeaderInfo(String value) {
    faxHeaderInfo = value;
  }

  /**
   * Gets the value of the subject property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getSubject() {
    return subject;
  }

  /**
   * Sets the value of the subject property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setSubject(String value) {
    subject = value;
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
   * Gets the value of the files property.
   * 
   * @return
   *     possible object is {@link ArrayOfAttachment }
   * 
   */
  public ArrayOfAttachment getFiles() {
    return files;
  }

  /**
   * Sets the value of the files property.
   * 
   * @param value
   *          allowed object is {@link ArrayOfAttachment }
   */
  public void setFiles(ArrayOfAttachment value) {
    files = value;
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
   * Gets the value of the tokenFields property.
   * 
   * @return
   *     possible object is {@link String }
   * 
   */
  public String getTokenFields() {
    return tokenFields;
  }

  /**
   * Sets the value of the tokenFields property.
   * 
   * @param value
   *          allowed object is {@link String }
   */
  public void setTokenFields(String value) {
    tokenFields = value;
  }

}
