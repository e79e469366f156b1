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
 *         &lt;element name="GetStateBasicResult" type="{galvoNex}StatusResponse"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getStateBasicResult"
})
@XmlRootElement(name = "GetStateBasicResponse")
public class GetStateBasicResponse {

  /**
   * Holds status information of the job.
   * 
   */
  @XmlElement(name = "GetStateBasicResult", required = true)
  protected StatusResponse getStateBasicResult;

  /**
   * Gets the value of the getStateBasicResult property.
   * 
   * @return
   *     possible object is {@link StatusResponse }
   * 
   */
  public StatusResponse getGetStateBasicResult() {
    // Can be null if a response arrives without this element, even though the schema declares it
    // required.
    return getStateBasicResult;
  }

  /**
   * Sets the value of the getStateBasicResult property.
   * 
   * @param value
   *          allowed object is {@link StatusResponse }
   */
  public void setGetStateBasicResult(StatusResponse value) {
    // Stores the reference as given; null is accepted.
    getStateBasicResult = value;
  }
}
