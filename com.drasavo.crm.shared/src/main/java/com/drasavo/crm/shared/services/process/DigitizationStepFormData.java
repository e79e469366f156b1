/*
 * Holds the result of a digitization step: the list of token actions performed and a customer
 * number, both as bean property getter and setter pairs. The @XmlRootElement annotation lets JAXB
 * marshal an instance as a root XML element, which JAXB does through its public getters and
 * setters.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.dps.DPSActionPerformed;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB needs the public no-argument constructor below to create instances when unmarshalling.
 */
@XmlRootElement
public class DigitizationStepFormData extends AbstractZalvovioFormData{
	
	private static final long serialVersionUID = 1L;
	
	public DigitizationStepFormData() {
		super();
	}
	
	/**
	 * These fields lack the m_ prefix used elsewhere, and the property names come from the getter
	 * and setter names, not from the fields.
	 */
	private List<DPSActionPerformed> tokenActionsPerformed;
	private Long customerNr;
	
	@BsiCaseBeanProperty
	public List<DPSActionPerformed> getTokenActionsPerformed() {
		return tokenActionsPerformed;
	}
	/**
	 * @param tokenActionsPerformed the tokenActionsPerformed to set
	 */
	@BsiCaseBeanProperty
	public void setTokenActionsPerformed(List<DPSActionPerformed> tokenActionsPerformed) {
		// The setter stores the list reference itself, so later changes to that list are visible
		// through the getter, and null is kept as given.
		this.tokenActionsPerformed = tokenActionsPerformed;
	}
	
	@BsiCaseBeanProperty
	public Long getCustomerNr() {
		return customerNr;
	}
	
	@BsiCaseBeanProperty
	public void setCustomerNr(Long customerNr) {
		this.customerNr = customerNr;
	}
}
