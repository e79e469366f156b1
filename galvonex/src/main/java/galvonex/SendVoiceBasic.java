/*
 * Defines the SendVoiceBasic XML request element as eight string fields that JAXB writes out as
 * child elements in the propOrder sequence. Callers fill the fields through the setters before
 * marshalling. The package annotation puts the root and every child element in the "galvoNex"
 * namespace. No setter checks or changes its value.
 */
package galvonex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly rather than calling the
 * getters and setters, so logic added to an accessor would not change the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "accountName",
        "accountPassword",
        "address",
        "message",
        "jobID",
        "msgLanguage",
        "fromText",
        "sendDate"
    })
@XmlRootElement(name = "SendVoiceBasic")
public class SendVoiceBasic {

    // The propOrder entries name these Java fields, not the XML names, so renaming a field means
    // updating propOrder as well or JAXB fails when it builds its context.
    @XmlElement(name = "AccountName")
    protected String accountName;
    @XmlElement(name = "AccountPassword")
    protected String accountPassword;
    // None of these elements is marked required or nillable, so a field left null is left out of
    // the marshalled XML instead of being written as an empty element.
    @XmlElement(name = "Address")
    protected String address;
    @XmlElement(name = "Message")
    protected String message;
    @XmlElement(name = "JobID")
    protected String jobID;
    @XmlElement(name = "MsgLanguage")
    protected String msgLanguage;
    @XmlElement(name = "FromText")
    protected String fromText;
    // Being a plain String, the send date gets no JAXB date formatting, and whatever text is set
    // is written as it is.
    @XmlElement(name = "SendDate")
    protected String sendDate;

    /**
     *
     * @return
     *     possible object is
     *     String
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     *
     * @param value
     *     allowed object is
     *     String
     */
    public void setAccountName(String value) {
        this.accountName = value;
    }

    /**
     *
     * @return
     *     possible object is
     *     String
     */
    public String getAccountPassword() {
        return accountPassword;
    }

    /**
     *
     * @param value
     *     allowed object is
     *     String
     */
    public void setAccountPassword(String value) {
        this.accountPassword = value;
    }

    /**
     *
     * @return
     *     possible object is
     *     String
     */
    public String getAddress() {
        return address;
    }

    /**
     *
     * @param value
     *     allowed object is
     *     String
     */
    public void setAddress(String value) {
        this.address = value;
    }


    /**
     *
     * @return
     *     possible object is
     *     String
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param value
     *     allowed object is
     *     String
     */
    public void setMessage(String value) {
        this.message = value;
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String value) {
        this.jobID = value;
    }

    public String getMsgLanguage() {
        return msgLanguage;
    }

    public void setMsgLanguage(String value) {
        this.msgLanguage = value;
    }

    public String getFromText() {
        return fromText;
    }

    public void setFromText(String value) {
        this.fromText = value;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String value) {
        this.sendDate = value;
    }


}
