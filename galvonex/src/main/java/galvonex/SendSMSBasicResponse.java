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
 *         &lt;element name="SendSMSBasicResult" type="{galvoNex}Response"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sendSMSBasicResult"
})
@XmlRootElement(name = "SendSMSBasicResponse")
public class SendSMSBasicResponse {

  /**
   * This holds the information if an eCall-Job was successful or not. If the job fails an errorcode and a detailed description will be sent.
   * 
   */
  @XmlElement(name = "SendSMSBasicResult", required = true)
  protected Response sendSMSBasicResult;

  /**
   * Gets the value of the sendSMSBasicResult property.
   * 
   * @return
   *     possible object is {@link Response }
   * 
   */
  public Response getSendSMSBasicResult() {
    // Null if the element is missing in the reply; check it before reading the Response.
    return sendSMSBasicResult;
  }

  /**
   * Sets the value of the sendSMSBasicResult property.
   * 
   * @param value
   *          allowed object is {@link Response }
   */
  public void setSendSMSBasicResult(Response value) {
    // Stores the reference as given; null is accepted.
    sendSMSBasicResult = value;
  }

}
