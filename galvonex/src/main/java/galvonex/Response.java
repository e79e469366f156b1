package galvonex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This holds the information if an eCall-Job was successful or not. If the job fails an errorcode
 * and a detailed description will be sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Response", propOrder = {
    "responseCode",
    "responseText"
})
public class Response {

  // 0 is success; the error codes are listed in GalvoNexClient.ResponseStatusCodes.
  @XmlElement(name = "ResponseCode")
  protected long responseCode;
  @XmlElement(name = "ResponseText")
  protected String responseText;

  // There are no setters; with field access JAXB fills the fields directly when unmarshalling.
  public long getResponseCode() {
    return responseCode;
  }

  public String getResponseText() {
    return responseText;
  }
}
