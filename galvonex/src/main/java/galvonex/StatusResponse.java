package galvonex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatusResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusResponse", propOrder = {
    "serviceResponse",
    "jobResponse"
})
public class StatusResponse {

    // Both parts are required by the schema, but nothing here rejects a null value when
    // marshalling.
    @XmlElement(name = "ServiceResponse", required = true)
    protected Response serviceResponse;
    // Holds the per-job detail, ordered after the service-level response.
    @XmlElement(name = "JobResponse", required = true)
    protected JobResponseDetail jobResponse;

    /**
     * Gets the value of the serviceResponse property.
     * 
     * @return
     *     possible object is
     *     {@link Response }
     *     
     */
    public Response getServiceResponse() {
        return serviceResponse;
    }

    /**
     * Sets the value of the serviceResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link Response }
     *     
     */
    public void setServiceResponse(Response value) {
        this.serviceResponse = value;
    }

   
    public JobResponseDetail getJobResponse() {
        return jobResponse;
    }

    /**
     * Sets the value of the jobResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobResponseDetail }
     *     
     */
    public void setJobResponse(JobResponseDetail value) {
        this.jobResponse = value;
    }

}
