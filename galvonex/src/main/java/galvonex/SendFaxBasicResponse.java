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
 *         &lt;element name="SendFaxBasicResult" type="{galvoNex}Response"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sendFaxBasicResult"
})
@XmlRootElement(name = "SendFaxBasicResponse")
public class SendFaxBasicResponse {

  /**
   * This holds the information if an eCall-Job was successful or not. If the job fails an errorcode and a detailed description will be sent.
   * 
   */
  @XmlElement(name = "SendFaxBasicResult", required = true)
  protected Response sendFaxBasicResult;

  /**
   * Gets the value of the sendFaxBasicResult property.
   * 
   * @return
   *     possible object is {@link Response }
   * 
   */
  public Response getSendFaxBasicResult() {
    // Null if the server omits the element, despite required = true; read the Response only after
    // checking it.
    return sendFaxBasicResult;
  }

  /**
   * Sets the value of the sendFaxBasicResult property.
   * 
   * @param value
   *          allowed object is {@link Response }
   */
  public void setSendFaxBasicResult(Response value) {
    // Stores the reference as given; null is accepted.
    sendFaxBasicResult = value;
  }
}
