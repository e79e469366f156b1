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
 *         &lt;element name="SendFaxResult" type="{galvoNex}Response"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sendFaxResult"
})
@XmlRootElement(name = "SendFaxResponse")
public class SendFaxResponse {

  /**
   * This holds the information if an eCall-Job was successful or not. If the job fails an errorcode and a detailed description will be sent.
   * 
   */
  @XmlElement(name = "SendFaxResult", required = true)
  protected Response sendFaxResult;

  /**
   * Gets the value of the sendFaxResult property.
   * 
   * @return
   *     possible object is {@link Response }
   * 
   */
  public Response getSendFaxResult() {
    // Null if the server omits the element; the required flag is not enforced when unmarshalling.
    return sendFaxResult;
  }

  /**
   * Sets the value of the sendFaxResult property.
   * 
   * @param value
   *          allowed object is {@link Response }
   */
  public void setSendFaxResult(Response value) {
    // Stores the reference as given; null is accepted.
    sendFaxResult = value;
  }

}
