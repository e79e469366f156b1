package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>
 * Java class for limitCaseHistoryTableItem complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="limitCaseHistoryTableItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="process" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="gfNr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="createdOn" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="completedOn" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="responsible" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class LimitCaseHistoryTableItemData implements Serializable {

  /**
   * Plain Serializable bean; every field may be null.
   */
  private static final long serialVersionUID = 1L;
  protected String process;
  /**
   * Kept as a String and passed through unchanged.
   */
  protected String gfNr;
  protected String status;
  /**
   * Calendars are held by reference, so callers share them.
   */
  protected Calendar createdOn;
  /**
   * Null while no completion date was set.
   */
  protected Calendar completedOn;
  protected String responsible;

  /**
   * Gets the value of the process property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getProcess() {
    return process;
  }

  /**
   * Sets the value of the process property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setProcess(String value) {
    process = value;
  }

  /**
   * Gets the value of the gfNr property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getGfNr() {
    return gfNr;
  }

  /**
   * Sets the value of the gfNr property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setGfNr(String value) {
    gfNr = value;
  }

  /**
   * Gets the value of the status property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getStatus() {
    return status;
  }

  /**
   * Sets the value of the status property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setStatus(String value) {
    status = value;
  }

  /**
   * Gets the value of the createdOn property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getCreatedOn() {
    return createdOn;
  }

  /**
   * Sets the value of the createdOn property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setCreatedOn(Calendar value) {
    createdOn = value;
  }

  /**
   * Gets the value of the completedOn property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getCompletedOn() {
    // May return null when no completion date is set.
    return completedOn;
  }

  /**
   * Sets the value of the completedOn property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setCompletedOn(Calendar value) {
    completedOn = value;
  }

  /**
   * Gets the value of the responsible property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getResponsible() {
    return responsible;
  }

  /**
   * Sets the value of the responsible property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setResponsible(String value) {
    responsible = value;
  }

}
