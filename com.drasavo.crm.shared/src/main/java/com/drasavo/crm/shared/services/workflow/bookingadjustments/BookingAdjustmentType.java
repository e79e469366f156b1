package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for bookingAdjustmentType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="bookingAdjustmentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="categoryNr" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="categoryName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="subCategoryNr" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="subCategoryName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="bookingAdjNr" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="variantUID" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="patternUID" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="executionUID" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="createDTAFile" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="trxCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sapCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cardMand" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="accountMand" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="rebookAccMand" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="bankaccMand" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="clChUID" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="cashUID" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="agentLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="complianceAppr" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="trxDescriptionDE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="trxDescriptionEN" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="trxDescriptionFR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="trxDescriptionIT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingAdjustmentType", namespace = "http://crm.example/crm/shared/services/workflow/bookingAdjustmentModelShared_1_0_0/", propOrder = { "categoryNr", "categoryName", "subCategoryNr", "subCategoryName",
	"bookingAdjNr", "description", "variantUID", "patternUID", "executionUID", "createDTAFile", "trxCode", "sapCode", "cardMand", "accountMand", "rebookAccMand","bankaccMand", "clChUID", "cashUID", "agentLimit", "complianceAppr",
	"trxDescriptionDE", "trxDescriptionEN", "trxDescriptionFR", "trxDescriptionIT" })
public class BookingAdjustmentType implements Serializable {
	// JAXB-bound booking adjustment type; the propOrder list above fixes the XML element order and
	// must name every field, so a field added or renamed here must also be added or renamed there.
	private static final long serialVersionUID = 1L;

	// Primitive because the element is required; an unset category number is written as 0, not
	// left out.
	protected long categoryNr;
	// Required by the schema, so a null name does not match the declared type.
	@XmlElement(required = true)
	protected String categoryName;
	// Required like categoryNr; an unset sub-category number becomes 0.
	protected long subCategoryNr;
	// Required by the schema like categoryName.
	@XmlElement(required = true)
	protected String subCategoryName;
	// From here on the elements are optional, so wrapper types are used and null leaves the
	// element out of the XML.
	protected Long bookingAdjNr;
	protected String description;
	protected Long variantUID;
	protected Long patternUID;
	protected Long executionUID;
	// The Boolean flags below are three-valued: null means absent, which a reader must not treat
	// as false without deciding so explicitly.
	protected Boolean createDTAFile;
	protected String trxCode;
	protected String sapCode;
	// The ...Mand flags are stored as received; this class enforces none of them.
	protected Boolean cardMand;
	protected Boolean accountMand;
	protected Boolean rebookAccMand;
	protected Boolean bankaccMand;	
	protected Long clChUID;
	protected Long cashUID;
	// Long, so a missing limit (null) is distinct from a limit of 0.
	protected Long agentLimit;
	protected Boolean complianceAppr;
	// One description per language; each is independent and none falls back to another here.
	protected String trxDescriptionDE;
	protected String trxDescriptionEN;
	protected String trxDescriptionFR;
	protected String trxDescriptionIT;

	/**
	 * Gets the value of the categoryNr property.
	 */
	public long getCategoryNr() {
		return categoryNr;
	}

	/**
	 * Sets the value of the categoryNr property.
	 */
	public void setCategoryNr(long value) {
		this.categoryNr = value;
	}

	/**
	 * Gets the value of the categoryName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * Sets the value of the categoryName property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setCategoryName(String value) {
		this.categoryName = value;
	}

	/**
	 * Gets the value of the subCategoryNr property.
	 */
	public long getSubCategoryNr() {
		return subCategoryNr;
	}

	/**
	 * Sets the value of the subCategoryNr property.
	 */
	public void setSubCategoryNr(long value) {
		this.subCategoryNr = value;
	}

	/**
	 * Gets the value of the subCategoryName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getSubCategoryName() {
		return subCategoryName;
	}

	/**
	 * Sets the value of the subCategoryName property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setSubCategoryName(String value) {
		this.subCategoryName = value;
	}

	/**
	 * Gets the value of the bookingAdjNr property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getBookingAdjNr() {
		return bookingAdjNr;
	}

	/**
	 * Sets the value of the bookingAdjNr property.
	 * 
	 * @param value allowed object is {@link Long }
	 */
	public void setBookingAdjNr(Long value) {
		this.bookingAdjNr = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the variantUID property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getVariantUID() {
		return variantUID;
	}

	/**
	 * Sets the value of the variantUID property.
	 * 
	 * @param value allowed object is {@link Long }
	 */
	public void setVariantUID(Long value) {
		this.variantUID = value;
	}

	/**
	 * Gets the value of the patternUID property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getPatternUID() {
		return patternUID;
	}

	/**
	 * Sets the value of the patternUID property.
	 * 
	 * @param value allowed object is {@link Long }
	 */
	public void setPatternUID(Long value) {
		this.patternUID = value;
	}

	/**
	 * Gets the value of the executionUID property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getExecutionUID() {
		return executionUID;
	}

	/**
	 * Sets the value of the executionUID property.
	 * 
	 * @param value allowed object is {@link Long }
	 */
	public void setExecutionUID(Long value) {
		this.executionUID = value;
	}

	/**
	 * Gets the value of the createDTAFile property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isCreateDTAFile() {
		// Named isX yet returns Boolean, so it can return null; unbox only after a null check.
		return createDTAFile;
	}

	/**
	 * Sets the value of the createDTAFile property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 */
	public void setCreateDTAFile(Boolean value) {
		this.createDTAFile = value;
	}

	/**
	 * Gets the value of the trxCode property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTrxCode() {
		return trxCode;
	}

	/**
	 * Sets the value of the trxCode property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTrxCode(String value) {
		this.trxCode = value;
	}

	/**
	 * Gets the value of the sapCode property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getSapCode() {
		return sapCode;
	}

	/**
	 * Sets the value of the sapCode property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setSapCode(String value) {
		this.sapCode = value;
	}

	/**
	 * Gets the value of the cardMand property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isCardMand() {
		// Can return null as well; callers must check before unboxing.
		return cardMand;
	}

	/**
	 * Sets the value of the cardMand property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 */
	public void setCardMand(Boolean value) {
		this.cardMand = value;
	}

	/**
	 * Gets the value of the accountMand property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isAccountMand() {
		return accountMand;
	}

	/**
	 * Sets the value of the accountMand property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 */
	public void setAccountMand(Boolean value) {
		this.accountMand = value;
	}

	/**
	 * Gets the value of the rebookAccMand property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isRebookAccMand() {
		return rebookAccMand;
	}

	/**
	 * Sets the value of the rebookAccMand property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 */
	public void setRebookAccMand(Boolean value) {
		this.rebookAccMand = value;
	}

	/**
	 * Gets the value of the bankaccMand property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isBankaccMand() {
		return bankaccMand;
	}

	/**
	 * Sets the value of the bankaccMand property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 */
	public void setBankaccMand(Boolean value) {
		this.bankaccMand = value;
	}	
	
	/**
	 * Gets the value of the clChUID property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getClChUID() {
		return clChUID;
	}

	/**
	 * Sets the value of the clChUID property.
	 * 
	 * @param value allowed object is {@link Long }
	 */
	public void setClChUID(Long value) {
		this.clChUID = value;
	}

	/**
	 * Gets the value of the cashUID property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getCashUID() {
		return cashUID;
	}

	/**
	 * Sets the value of the cashUID property.
	 * 
	 * @param value allowed object is {@link Long }
	 */
	public void setCashUID(Long value) {
		this.cashUID = value;
	}

	/**
	 * Gets the value of the agentLimit property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getAgentLimit() {
		return agentLimit;
	}

	/**
	 * Sets the value of the agentLimit property.
	 * 
	 * @param value allowed object is {@link Long }
	 */
	public void setAgentLimit(Long value) {
		this.agentLimit = value;
	}

	/**
	 * Gets the value of the complianceAppr property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isComplianceAppr() {
		// Null means the element was absent, not that no compliance approval is needed.
		return complianceAppr;
	}

	/**
	 * Sets the value of the complianceAppr property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 */
	public void setComplianceAppr(Boolean value) {
		this.complianceAppr = value;
	}

	/**
	 * Gets the value of the trxDescriptionDE property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTrxDescriptionDE() {
		return trxDescriptionDE;
	}

	/**
	 * Sets the value of the trxDescriptionDE property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTrxDescriptionDE(String value) {
		this.trxDescriptionDE = value;
	}

	/**
	 * Gets the value of the trxDescriptionEN property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTrxDescriptionEN() {
		return trxDescriptionEN;
	}

	/**
	 * Sets the value of the trxDescriptionEN property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTrxDescriptionEN(String value) {
		this.trxDescriptionEN = value;
	}

	/**
	 * Gets the value of the trxDescriptionFR property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTrxDescriptionFR() {
		return trxDescriptionFR;
	}

	/**
	 * Sets the value of the trxDescriptionFR property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTrxDescriptionFR(String value) {
		this.trxDescriptionFR = value;
	}

	/**
	 * Gets the value of the trxDescriptionIT property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTrxDescriptionIT() {
		return trxDescriptionIT;
	}

	/**
	 * Sets the value of the trxDescriptionIT property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTrxDescriptionIT(String value) {
		this.trxDescriptionIT = value;
	}
}
