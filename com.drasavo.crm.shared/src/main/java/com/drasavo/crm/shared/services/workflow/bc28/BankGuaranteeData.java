/*
 * Serializable value holder for the details of one bank guarantee, with plain getters and setters
 * and no validation or conversion. Every field is a wrapper or reference type and starts as null,
 * so callers must handle null, including for the checked flag.
 */
package com.drasavo.crm.shared.services.workflow.bc28;

import java.io.Serializable;
import java.util.Date;

public class BankGuaranteeData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private Double m_Amount;
	/**
	 * Stored independently of the amount; setting either one never updates the other, so the
	 * caller keeps them consistent.
	 */
	private Double m_AmountCHF;
	private String m_Currency;
	/**
	 * A Boolean rather than a boolean, so an unset state (null) is distinct from false.
	 */
	private Boolean m_GuaranteeChecked;
	private Date m_ExpiryDate;
	private String m_BankGuaranteeNumber;
	private String m_BankGuaranteeHolders;
	private String m_AccountNumber;

	public String getAccountNumber() {
		return m_AccountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		m_AccountNumber = accountNumber;
	}
	public Double getAmount() {
		return m_Amount;
	}
	public void setAmount(Double amount) {
		m_Amount = amount;
	}
	public Double getAmountCHF() {
		return m_AmountCHF;
	}
	public void setAmountCHF(Double amountCHF) {
		m_AmountCHF = amountCHF;
	}
	public String getCurrency() {
		return m_Currency;
	}
	public void setCurrency(String currency) {
		m_Currency = currency;
	}
	public Boolean getGuaranteeChecked() {
		return m_GuaranteeChecked;
	}
	public void setGuaranteeChecked(Boolean guaranteeChecked) {
		m_GuaranteeChecked = guaranteeChecked;
	}
	public Date getExpiryDate() {
		return m_ExpiryDate;
	}
	public void setExpiryDate(Date expiryDate) {
		m_ExpiryDate = expiryDate;
	}
	public String getBankGuaranteeNumber() {
		return m_BankGuaranteeNumber;
	}
	public void setBankGuaranteeNumber(String bankGuaranteeNumber) {
		m_BankGuaranteeNumber = bankGuaranteeNumber;
	}
	public String getBankGuaranteeHolders() {
		return m_BankGuaranteeHolders;
	}
	public void setBankGuaranteeHolders(String bankGuaranteeHolders) {
		m_BankGuaranteeHolders = bankGuaranteeHolders;
	}
}
