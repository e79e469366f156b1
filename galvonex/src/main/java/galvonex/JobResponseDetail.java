package galvonex;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.scout.jaxws.adapters.UtcDateAdapter;

/**
 * <p>
 * Java class for JobResponseDetail complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="JobResponseDetail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="JobID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Address" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="JobType" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="SendState" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="ErrorState" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="PointsUsed" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="FinishDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobResponseDetail", propOrder = {
    "jobID",
    "address",
    "jobType",
    "sendState",
    "errorState",
    "pointsUsed",
    "finishDate"
})
public class JobResponseDetail {

  // The Java names differ from the XML element names, and each field's @XmlElement name carries
  // the exact capitalised XML name. The propOrder above fixes the serialisation order, so renaming
  // a field means changing that list too.
  @XmlElement(name = "JobID")
  protected String jobID;
  @XmlElement(name = "Address")
  protected String address;
  // jobType, sendState and errorState are primitives, so a missing element reads as 0 rather than
  // null. A zero value cannot tell absent apart from a real zero.
  @XmlElement(name = "JobType")
  protected long jobType;
  @XmlElement(name = "SendState")
  protected long sendState;
  @XmlElement(name = "ErrorState")
  protected long errorState;
  // A primitive double, so a missing PointsUsed reads as 0.0.
  @XmlElement(name = "PointsUsed")
  protected double pointsUsed;
  // The field is written as a string through UtcDateAdapter and typed as xs:dateTime in the
  // schema. Replacing the adapter changes how the date is formatted on the wire.
  @XmlElement(name = "FinishDate", required = true, type = String.class)
  @XmlJavaTypeAdapter(UtcDateAdapter.class)
  @XmlSchemaType(name = "dateTime")
  protected Date finishDate;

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
   * Gets the value of the jobType property.
   * 
   */
  public long getJobType() {
    return jobType;
  }

  /**
   * Sets the value of the jobType property.
   * 
   */
  public void setJobType(long value) {
    jobType = value;
  }

  /**
   * Gets the value of the sendState property.
   * 
   */
  public long getSendState() {
    return sendState;
  }

  /**
   * Sets the value of the sendState property.
   * 
   */
  public void setSendState(long value) {
    sendState = value;
  }

  /**
   * Gets the value of the errorState property.
   * 
   */
  public long getErrorState() {
    return errorState;
  }

  /**
   * Sets the value of the errorState property.
   * 
   */
  public void setErrorState(long value) {
    errorState = value;
  }

  /**
   * Gets the value of the pointsUsed property.
   * 
   */
  public double getPointsUsed() {
    return pointsUsed;
  }

  /**
   * Sets the value of the pointsUsed property.
   * 
   */
  public void setPointsUsed(double value) {
    pointsUsed = value;
  }

  /**
   * Gets the value of the finishDate property.
   * 
   * @return
   *     possible object is {@link Date }
   * 
   */
  public Date getFinishDate() {
    return finishDate;
  }

  /**
   * Sets the value of the finishDate property.
   * 
   * @param value
   *          allowed object is {@link Date }
   */
  public void setFinishDate(Date value) {
    finishDate = value;
  }

}
