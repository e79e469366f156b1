/*
 * Binds the SendVoiceBasicResponse XML element, whose single child SendVoiceBasicResult is read
 * into a Response object when a reply is unmarshalled.
 */
package galvonex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "sendVoiceBasicResult"
    })
@XmlRootElement(name = "SendVoiceBasicResponse")
public class SendVoiceBasicResponse {

    // JAXB uses required = true for schema generation and does not reject input that lacks the
    // element, so the getter can still return null.
    @XmlElement(name = "SendVoiceBasicResult", required = true)
    protected Response sendVoiceBasicResult;

    public Response getSendVoiceBasicResult() {
        return sendVoiceBasicResult;
    }

  
    public void setSendVoiceBasicResult(Response value) {
        this.sendVoiceBasicResult = value;
    }

}
