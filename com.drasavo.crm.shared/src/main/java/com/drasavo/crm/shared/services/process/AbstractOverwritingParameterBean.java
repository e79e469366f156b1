/*
 * Wraps another IRrsParameterBean and answers most reads by forwarding them to it, so the wrapped
 * bean stays the source for customer, address, guarantee and financial data. Writes to those
 * values through this wrapper throw IllegalStateException, while the bank-relation setters pass
 * writes straight into the wrapped bean. The three selected-entity lists and the six limit values
 * live only in this object: they start as null, are never copied from or written to the wrapped
 * bean, and their getters return only what was set here. Subclasses can call isValueSet to decide
 * whether one of their values differs from the wrapped bean's value and should be used instead.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.CompareUtility;
import com.drasavo.crm.shared.services.wsconsumer.Limit;
import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsBusinessRelationShipType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsCardType;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * {@link IRrsParameterBean} that reads its values from a backing {@link IRrsParameterBean}. Most setters are not
 * supported; selected entities and limit values are held in this bean.
 */
public abstract class AbstractOverwritingParameterBean implements IRrsParameterBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Wrapped bean that supplies almost every value; final, assigned once in the constructor and
	 * held by reference, so later changes to it show through this wrapper.
	 */
	private final IRrsParameterBean m_backingBean;

	/**
	 * Held locally with no fallback: stays null until setSelectedZekEntities is called, and the
	 * getter never looks at the wrapped bean's selection.
	 */
	private List<ExternalId> m_selectedZekEntities;

	private List<ExternalId> m_selectedGwgEntities;

	private List<ExternalId> m_selectedDeltavistaEntities;

	/**
	 * The limit values from here to m_limitReason are kept only in this object and start as null;
	 * none of them is read from or pushed to the wrapped bean.
	 */
	private String m_limitType;

	private Long m_limitAmount;

	/**
	 * Boolean object, so there are three states: null when never set, as well as true and false.
	 */
	private Boolean m_limitTemporary;

	private Date m_limitValidFrom;

	private Date m_limitValidTo;

	private String m_limitReason;

	/**
	 * Returns the same reference as getHiddenBean, the wrapped bean itself, so callers can still
	 * change it directly even though this wrapper refuses most writes.
	 */
	public IRrsParameterBean getBackingBean() {
		return m_backingBean;
	}

	/**
	 * Stores the reference without a null check; with a null argument construction succeeds, and
	 * the first forwarding getter then fails with a NullPointerException.
	 */
	public AbstractOverwritingParameterBean(IRrsParameterBean backingBean) {
		m_backingBean = backingBean;
	}

	/**
	 * Like the other forwarding getters, this reads the wrapped bean on every call, so the result
	 * reflects its current state rather than a value captured at construction.
	 */
	@Override
	public String getAdvCustomerId() {
		return m_backingBean.getAdvCustomerId();
	}

	@Override
	public Double getBankGuaranteeAmount() {
		return m_backingBean.getBankGuaranteeAmount();
	}

	@Override
	public Boolean getBankGuaranteeAvailable() {
		return m_backingBean.getBankGuaranteeAvailable();
	}

	@Override
	public Date getBirthdate() {
		return m_backingBean.getBirthdate();
	}

	@Override
	public RrsBusinessRelationShipType getBusinessRelationshipType() {
		return m_backingBean.getBusinessRelationshipType();
	}

	@Override
	public RrsCardType getCardType() {
		return m_backingBean.getCardType();
	}

	@Override
	public Long getCaseNr() {
		return m_backingBean.getCaseNr();
	}

	@Override
	public String getCity() {
		return m_backingBean.getCity();
	}

	@Override
	public String getClientId() {
		return m_backingBean.getClientId();
	}

	@Override
	public Long getCountryUid() {
		return m_backingBean.getCountryUid();
	}

	@Override
	public String getCustomerCategory() {
		return m_backingBean.getCustomerCategory();
	}

	@Override
	public Long getCustomerNr() {
		return m_backingBean.getCustomerNr();
	}

	@Override
	public String getDip() {
		return m_backingBean.getDip();
	}

	@Override
	public String getEmissionCaseType() {
		return m_backingBean.getEmissionCaseType();
	}

	@Override
	public String getFirstName() {
		return m_backingBean.getFirstName();
	}

	@Override
	public Long getGlobalLimit() {
		return m_backingBean.getGlobalLimit();
	}

	@Override
	public Boolean getHrFlag() {
		return m_backingBean.getHrFlag();
	}

	@Override
	public String getLegalForm() {
		return m_backingBean.getLegalForm();
	}

	@Override
	public String getName() {
		return m_backingBean.getName();
	}

	@Override
	public String getPaymentType() {
		return m_backingBean.getPaymentType();
	}

	@Override
	public int getQueryId() {
		return m_backingBean.getQueryId();
	}

	@Override
	public String getStreet() {
		return m_backingBean.getStreet();
	}

	@Override
	public String getSuperproductId() {
		return m_backingBean.getSuperproductId();
	}

	@Override
	public String getZipCode() {
		return m_backingBean.getZipCode();
	}

	@Override
	public boolean isSearchPerson() {
		return m_backingBean.isSearchPerson();
	}

	/**
	 * First of the refused setters: each throws IllegalStateException before touching any state,
	 * so neither this wrapper nor the wrapped bean changes; a caller that must change such a value
	 * has to set it on getBackingBean() instead.
	 */
	@Override
	public void setAdvCustomerId(String advCustomerId) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setBankGuaranteeAmount(Double bankGuaranteeAmount) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setBankGuaranteeAvailable(Boolean bankGuaranteeAvailable) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setBirthdate(Date birthdate) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setBusinessRelationshipType(RrsBusinessRelationShipType businessRelationshipType) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setCardType(RrsCardType cardType) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setCaseNr(Long caseNr) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setCity(String city) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setClientId(String clientId) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setCountryUid(Long countryUid) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setCustomerCategory(String customerCategory) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setCustomerNr(Long customerNr) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setDip(String dip) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setEmissionCaseType(String emissionCaseType) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setFirstName(String firstName) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setGlobalLimit(Long globalLimit) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setHrFlag(Boolean hrFlag) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setLegalForm(String legalForm) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setName(String name) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setPaymentType(String paymentType) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setQueryId(int queryId) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setSearchPerson(boolean searchPerson) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setStreet(String street) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setSuperproductId(String superproductId) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	@Override
	public void setZipCode(String zipCode) {
		throw new IllegalStateException("Parameter overwriting not supported.");

	}

	/**
	 * Indicates, whether the overwrite value is set and should be used (or the backing bean value should be used instead).
	 * 
	 * @param newValue
	 *            the new value.
	 * @param defaultValue
	 *            the default (=backing bean) value.
	 */
	public boolean isValueSet(Object newValue, Object defaultValue) {
		// Returns true when the two differ by CompareUtility.notEquals: 6000 against a wrapped
		// value of 5000 gives true, so the new value is used; 5000 against 5000 gives false and
		// the wrapped value stands; null against null also gives false.
		return CompareUtility.notEquals(newValue, defaultValue);
	}

	/**
	 * Same reference as getBackingBean; getLimits, getScores and the later getters reach the
	 * wrapped bean through this overridable method, so a subclass that overrides it changes their
	 * source while the getters that read m_backingBean directly are unaffected.
	 */
	@Override
	public IRrsParameterBean getHiddenBean() {
		return m_backingBean;
	}

	/**
	 * Forwarding getters for account, housing, employment and income data; every matching setter
	 * further down throws.
	 */
	@Override
	public String getAccountNo() {
		return m_backingBean.getAccountNo();
	}

	@Override
	public Long getDomicileStatus() {
		return m_backingBean.getDomicileStatus();
	}

	@Override
	public Date getEmployedSince() {
		return m_backingBean.getEmployedSince();
	}

	@Override
	public String getEmployer() {
		return m_backingBean.getEmployer();
	}

	@Override
	public String getIban() {
		return m_backingBean.getIban();
	}

	@Override
	public Long getMonthlyHousingCosts() {
		return m_backingBean.getMonthlyHousingCosts();
	}

	@Override
	public String getPayerIid() {
		return m_backingBean.getPayerIid();
	}

	@Override
	public Long getPayerIidBranch() {
		return m_backingBean.getPayerIidBranch();
	}

	@Override
	public String getProfession() {
		return m_backingBean.getProfession();
	}

	@Override
	public Date getResidentSince() {
		return m_backingBean.getResidentSince();
	}

	@Override
	public Long getWealth() {
		return m_backingBean.getWealth();
	}

	@Override
	public Long getYearlyIncome() {
		return m_backingBean.getYearlyIncome();
	}

	@Override
	public void setAccountNo(String accountNo) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setDomicileStatus(Long domicileStatus) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setEmployedSince(Date employedSince) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setEmployer(String employer) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setIban(String iban) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setMonthlyHousingCosts(Long monthlyHousingCosts) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setPayerIid(String payerIid) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setPayerIidBranch(Long payerIidBranch) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setProfession(String profession) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setResidentSince(Date residentSince) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setWealth(Long wealth) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setYearlyIncome(Long yearlyIncome) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	/**
	 * Stores the caller's list reference as given, without copying; later changes the caller makes
	 * to that list show up in getSelectedZekEntities, and the same holds for the GWG and
	 * Deltavista lists.
	 */
	@Override
	public void setSelectedZekEntities(List<ExternalId> selectedZekEntities) {
		m_selectedZekEntities = selectedZekEntities;
	}

	@Override
	public List<ExternalId> getSelectedZekEntities() {
		return m_selectedZekEntities;
	}

	@Override
	public void setSelectedGwgEntities(List<ExternalId> selectedGwgEntities) {
		m_selectedGwgEntities = selectedGwgEntities;
	}

	@Override
	public List<ExternalId> getSelectedGwgEntities() {
		return m_selectedGwgEntities;
	}

	@Override
	public void setSelectedDeltavistaEntities(List<ExternalId> selectedDeltavistaEntities) {
		m_selectedDeltavistaEntities = selectedDeltavistaEntities;
	}

	@Override
	public List<ExternalId> getSelectedDeltavistaEntities() {
		return m_selectedDeltavistaEntities;
	}

	/**
	 * The risk score is read-only here: the getter forwards to the wrapped bean and the setter
	 * throws.
	 */
	@Override
	public void setAclRiskScore(String aclRiskScore) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public String getAclRiskScore() {
		return m_backingBean.getAclRiskScore();
	}

	/**
	 * Limit setters from here on accept any value, null included, and only assign the local field,
	 * without checks against the other limit fields or the wrapped bean.
	 */
	@Override
	public void setLimitValidTo(Date limitValidTo) {
		m_limitValidTo = limitValidTo;
	}

	@Override
	public Date getLimitValidTo() {
		return m_limitValidTo;
	}

	@Override
	public String getLimitReason() {
		return m_limitReason;
	}

	@Override
	public void setLimitReason(String limitReason) {
		m_limitReason = limitReason;
	}

	@Override
	public void setLimitValidFrom(Date limitValidFrom) {
		m_limitValidFrom = limitValidFrom;
	}

	@Override
	public Date getLimitValidFrom() {
		return m_limitValidFrom;
	}

	@Override
	public void setLimitTemporary(Boolean limitTemporary) {
		m_limitTemporary = limitTemporary;
	}

	@Override
	public Boolean getLimitTemporary() {
		return m_limitTemporary;
	}

	@Override
	public void setLimitAmount(Long limitAmount) {
		m_limitAmount = limitAmount;
	}

	/**
	 * Returns only the locally set amount, or null; the wrapped bean's limit amount is never
	 * consulted, and getGlobalLimit above is a separate, forwarded value.
	 */
	@Override
	public Long getLimitAmount() {
		return m_limitAmount;
	}

	@Override
	public void setLimitType(String limitType) {
		m_limitType = limitType;
	}

	@Override
	public String getLimitType() {
		return m_limitType;
	}

	/**
	 * Overall bank-guarantee figures are forwarded on read and refused on write, like the
	 * single-guarantee values.
	 */
	@Override
	public Double getOverallBankGuaranteeAmount() {
		return m_backingBean.getOverallBankGuaranteeAmount();
	}

	@Override
	public Long getOverallBankGuaranteeCount() {
		return m_backingBean.getOverallBankGuaranteeCount();
	}

	@Override
	public Date getOverallBankGuaranteeNextExpiry() {
		return m_backingBean.getOverallBankGuaranteeNextExpiry();
	}

	@Override
	public void setOverallBankGuaranteeAmount(Double overallBankGuaranteeAmount) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setOverallBankGuaranteeCount(Long overallBankGuaranteeCount) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public void setOverallBankGuaranteeNextExpiry(Date overallBankGuaranteeNextExpiry) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

	@Override
	public Date getCustomerRelationshipSince() {
		return m_backingBean.getCustomerRelationshipSince();
	}

	@Override
	public void setCustomerRelationshipSince(Date date) {
		throw new IllegalStateException("Parameter overwriting not supported.");
	}

  @Override
  public String getCreditType() {
    return m_backingBean.getCreditType();
  }

  @Override
  public String getCurrency() {
    return m_backingBean.getCurrency();
  }

  @Override
  public void setCreditType(String creditType) {
    throw new IllegalStateException("Parameter overwriting not supported.");

  }

  @Override
  public void setCurrency(String currency) {
    throw new IllegalStateException("Parameter overwriting not supported.");

  }

  /**
   * Passes the collection from getHiddenBean().getLimits() straight back without copying or
   * wrapping it; getScores does the same for its map.
   */
  @Override
  public Collection<Limit> getLimits() {
    return getHiddenBean().getLimits();
  }

  @Override
  public Map<String, String> getScores() {
    return getHiddenBean().getScores();
  }

  @Override
  public boolean isTzo() {
    return getHiddenBean().isTzo();
  }

  @Override
  public void setTzo(boolean tzo) {
    throw new IllegalStateException("Parameter overwriting not supported.");
  }

  @Override
  public boolean isCorporateCustomer() {
    return getHiddenBean().isCorporateCustomer();
  }

  @Override
  public void setCorporateCustomer(boolean corporate) {
    throw new IllegalStateException("Parameter overwriting not supported.");
  }

  /**
   * Primitive long, so there is no null case; the value is whatever the hidden bean reports.
   */
  @Override
  public long getMcTlNr() {
    return getHiddenBean().getMcTlNr();
  }

  @Override
  public void setMcTlNr(long mcTlNr) {
    throw new IllegalStateException("Parameter overwriting not supported.");
  }

  @Override
  public Long getSpecialCustomerUid() {
    return getHiddenBean().getSpecialCustomerUid();
  }

  @Override
  public void setSpecialCustomerUid(Long specialCustomerUid) {
    throw new IllegalStateException("Parameter overwriting not supported.");
  }

  @Override
  public Long getEmploymentLevel() {
    return getHiddenBean().getEmploymentLevel();
  }

  @Override
  public void setEmploymentLevel(Long employmentLevel) {
    throw new IllegalStateException("Parameter overwriting not supported.");
  }
	
	/**
	 * The bank-relation group differs from the rest: its getters forward, and its setters forward
	 * too, writing into the wrapped bean instead of throwing, so these values can be changed
	 * through this wrapper.
	 */
	@Override
	public String getBankRelation() {
		return m_backingBean.getBankRelation();
	}

	@Override
	public void setBankRelation(String bankRelation) {
		m_backingBean.setBankRelation(bankRelation);
	}

	@Override
	public Integer getBankWealth() {
		return m_backingBean.getBankWealth();
	}

	@Override
	public void setBankWealth(Integer bankWealth) {
		// Writes through to the wrapped bean; since the parameter is an Integer, null is passed on
		// as is.
		m_backingBean.setBankWealth(bankWealth);
	}

	@Override
	public String getBankEntries() {
		return m_backingBean.getBankEntries();
	}

	@Override
	public void setBankEntries(String bankEntries) {
		m_backingBean.setBankEntries(bankEntries);
	}

	@Override
	public String getBankEntryFrequency() {
		return m_backingBean.getBankEntryFrequency();
	}

	@Override
	public void setBankEntryFrequency(String bankEntryFrequency) {
		m_backingBean.setBankEntryFrequency(bankEntryFrequency);
	}

	@Override
	public Integer getBankEntryAmount() {
		return m_backingBean.getBankEntryAmount();
	}

	@Override
	public void setBankEntryAmount(Integer bankEntryAmount) {
		m_backingBean.setBankEntryAmount(bankEntryAmount);
	}

	@Override
	public String getBankOverdraws() {
		return m_backingBean.getBankOverdraws();
	}

	@Override
	public void setBankOverdraws(String bankOverdraws) {
		m_backingBean.setBankOverdraws(bankOverdraws);
	}

	@Override
	public String getBankOverdrawTimes() {
		return m_backingBean.getBankOverdrawTimes();
	}

	@Override
	public void setBankOverdrawTimes(String bankOverdrawTimes) {
		m_backingBean.setBankOverdrawTimes(bankOverdrawTimes);
	}

	@Override
	public String getBankComments() {
		return m_backingBean.getBankComments();
	}

	@Override
	public void setBankComments(String bankComments) {
		// Last write-through setter; after it, getBankComments here reads back from the wrapped
		// bean whatever that bean stored.
		m_backingBean.setBankComments(bankComments);
	}
	
}
