package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for BookingAdjustmentApproval complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="BookingAdjustmentApproval">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="approved" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="approverPersonNr" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingAdjustmentApproval", namespace = "http://crm.example/crm/shared/services/workflow/bookingAdjustmentModelShared_1_0_0/", propOrder = { "timestamp", "approved", "approverPersonNr", "comment" })
public class BookingAdjustmentApproval implements Serializable {
	// JAXB-bound record of one approval decision; fields are read and written directly because
	// access type is FIELD.
	private static final long serialVersionUID = 1L;

	// Required in the schema; a null timestamp breaks the declared content model when marshalled.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar timestamp;
	// Boxed because the element is optional: null means no decision, which differs from false.
	protected Boolean approved;
	// Primitive long because the element is required; an unset value is 0, not null.
	protected long approverPersonNr;
	// Optional element; null leaves it out of the XML.
	protected String comment;

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 */
	public void setTimestamp(XMLGregorianCalendar value) {
		this.timestamp = value;
	}

	/**
	 * Gets the value of the approved property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isApproved() {
		// May be null when no decision was recorded; unboxing it directly throws
		// NullPointerException.
		return approved;
	}

	/**
	 * Sets the value of the approved property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 */
	public void setApproved(Boolean value) {
		this.approved = value;
	}

	/**
	 * Gets the value of the approverPersonNr property.
	 */
	public long getApproverPersonNr() {
		return approverPersonNr;
	}

	/**
	 * Sets the value of the approverPersonNr property.
	 */
	public void setApproverPersonNr(long value) {
		this.approverPersonNr = value;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setComment(String value) {
		this.comment = value;
	}
}
