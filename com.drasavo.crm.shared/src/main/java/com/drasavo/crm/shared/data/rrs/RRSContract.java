/*
 * Serializable JAXB value object for one contract sent to the RRS check: a contract type code, an
 * amount, a monthly rate and a bonity string. The object can be built empty and filled through
 * setters, or built with all four values at once.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB object used for RRS check.
 */
@XmlRootElement
public class RRSContract implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long contractType;

	private Double amount;

	private Double monthlyRate;

	private String bonity;

	/**
	 * Public no-argument constructor lets JAXB create the object before filling its fields; every
	 * value starts as null.
	 */
	public RRSContract() {
		contractType = null;
		amount = null;
		monthlyRate = null;
		bonity = null;
	}

	/**
	 * Stores the arguments as given without checks, so any of them may be null.
	 */
	public RRSContract(Long contractType, Double amount, Double monthlyRate, String bonity) {
		this.contractType = contractType;
		this.amount = amount;
		this.monthlyRate = monthlyRate;
		this.bonity = bonity;
	}

	public Long getContractType() {
		return contractType;
	}

	public void setContractType(Long contractType) {
		this.contractType = contractType;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getMonthlyRate() {
		return monthlyRate;
	}

	public void setMonthlyRate(Double monthlyRate) {
		this.monthlyRate = monthlyRate;
	}

	public String getBonity() {
		return bonity;
	}

	public void setBonity(String bonity) {
		this.bonity = bonity;
	}
}
