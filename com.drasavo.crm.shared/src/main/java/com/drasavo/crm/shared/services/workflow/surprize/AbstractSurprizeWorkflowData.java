/*
 * Holds the state shared by the loyalty workflows: customer and product identifiers, selected
 * person and company numbers, status uids, progress flags, and the web-service response code, text
 * and result rows. Concrete subclasses add request-specific fields, set their definition number in
 * their constructor and name their request type through getSurprizeRequestType. Values change only
 * through the setters or through direct writes by subclasses to the protected fields; nothing here
 * checks or derives them.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSurprizeWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;

  protected String m_loyaltyId;
  protected String m_advCustomerId;
  protected String m_displayname;
  protected String m_superProductId;
  protected String m_filter;
  protected Long m_selectedPersonNr;
  protected Long m_selectedCompanyNr;
  protected Long m_loyStatusUid;
  protected Long m_agentNr;
  /**
   * Primitive flag, so it reads false until set and, unlike m_hasInvalidStep, can never be null.
   */
  private boolean m_skipInvalidStep;
  /**
   * Boxed, so it stays null until setHasInvalidStep is called; unboxing it before then throws
   * NullPointerException.
   */
  private Boolean m_hasInvalidStep;
  
  protected boolean m_activating;
  protected boolean m_topLevel;
  protected boolean m_manuallyClosed;
  protected boolean m_mainCustomer;
  protected boolean m_alreadyProcessed;
  protected String m_wsResponseCode;
  protected String m_wsResponseString;
  /**
   * Starts as an empty list rather than null, so getHtmlResultBeanArray works on a fresh instance
   * and returns an empty array.
   */
  protected List<SurprizeBean.SurprizeResultBean> m_htmlResultBean = new ArrayList<>();

  /**
   * These three are private, so subclasses reach them only through the accessors below, and a
   * subclass that overrides those accessors keeps its values elsewhere.
   */
  private String m_invalidStatusMessage;
  private Long m_statusOldUid;
  private Long m_statusNewUid;

  
  /**
   * Returns the boxed flag as stored, including null when it was never set.
   */
  public Boolean getHasInvalidStep() {
    return m_hasInvalidStep;
  }
  
  public void setHasInvalidStep(Boolean hasInvaidStep) {
    m_hasInvalidStep = hasInvaidStep;
  }

  public String getLoyaltyId() {
    return m_loyaltyId;
  }

  public void setLoyaltyId(String loyaltyId) {
    m_loyaltyId = loyaltyId;
  }

  public String getAdvCustomerId() {
    return m_advCustomerId;
  }

  public void setAdvCustomerId(String advCustomerId) {
    m_advCustomerId = advCustomerId;
  }

  public String getDisplayname() {
    return m_displayname;
  }

  public void setDisplayname(String displayname) {
    m_displayname = displayname;
  }

  public String getSuperProductId() {
    return m_superProductId;
  }

  public void setSuperProductId(String superProductId) {
    m_superProductId = superProductId;
  }

  public String getFilter() {
    return m_filter;
  }

  public void setFilter(String filter) {
    m_filter = filter;
  }

  public Long getSelectedPersonNr() {
    return m_selectedPersonNr;
  }

  public void setSelectedPersonNr(Long selectedPersonNr) {
    m_selectedPersonNr = selectedPersonNr;
  }

  public Long getSelectedCompanyNr() {
    return m_selectedCompanyNr;
  }

  public void setSelectedCompanyNr(Long selectedCompanyNr) {
    m_selectedCompanyNr = selectedCompanyNr;
  }

  public Long getLoyStatusUid() {
    return m_loyStatusUid;
  }

  public void setLoyStatusUid(Long loyStatusUid) {
    m_loyStatusUid = loyStatusUid;
  }

  public Long getAgentNr() {
    return m_agentNr;
  }

  public void setAgentNr(Long agentNr) {
    m_agentNr = agentNr;
  }

	public boolean isSkipInvalidStep() {
		return m_skipInvalidStep;
	}

	public void setSkipInvalidStep(boolean skipInvalidStep) {
		m_skipInvalidStep = skipInvalidStep;
	}

	public boolean isActivating() {
		return m_activating;
	}

	public void setActivating(boolean activating) {
		m_activating = activating;
	}

	public boolean isTopLevel() {
		return m_topLevel;
	}

	public void setTopLevel(boolean topLevel) {
		m_topLevel = topLevel;
	}
	
	public boolean isManuallyClosed() {
		return m_manuallyClosed;
	}
	
	public void setManuallyClosed(boolean manuallyClosed) {
		m_manuallyClosed = manuallyClosed;
	}

	public boolean isMainCustomer() {
		return m_mainCustomer;
	}

	public void setMainCustomer(boolean mainCustomer) {
		m_mainCustomer = mainCustomer;
	}

	public boolean isAlreadyProcessed() {
		return m_alreadyProcessed;
	}
	
	public void setAlreadyProcessed(boolean alreadyProcessed) {
		m_alreadyProcessed = alreadyProcessed;
	}
	
	public String getWsResponseCode() {
		return m_wsResponseCode;
	}
	
	public void setWsResponseCode(String wsResponseCode) {
		m_wsResponseCode = wsResponseCode;
	}

  public String getInvalidStatusMessage() {
    return m_invalidStatusMessage;
  }

  public void setInvalidStatusMessage(String invalidStatusMessage) {
    m_invalidStatusMessage = invalidStatusMessage;
  }


  public Long getStatusOldUid() {
    return m_statusOldUid;
  }

  public void setStatusOldUid(Long statusOldUid) {
    m_statusOldUid = statusOldUid;
  }

  public Long getStatusNewUid() {
    return m_statusNewUid;
  }

  public void setStatusNewUid(Long statusNewUid) {
    m_statusNewUid = statusNewUid;
  }
  
  /**
   * Each concrete subclass returns one fixed constant, and their toString methods print its
   * description first.
   */
  abstract public SurprizeBean.SurprizeRequestType getSurprizeRequestType();

  /**
   * Returns the live list, not a copy, so adding to it changes what getHtmlResultBeanArray returns
   * afterwards.
   */
  public List<SurprizeBean.SurprizeResultBean> getHtmlResultBean() {
    return m_htmlResultBean;
  }

  /**
   * Copies the list into the array obtained from SurprizeBean.createResultBeanArray for the list's
   * size; by the List.toArray contract a new array of the same runtime type is allocated if that
   * one is too small. A list of two beans yields them in list order in the first two slots.
   */
  public SurprizeBean.SurprizeResultBean[] getHtmlResultBeanArray() {
    return m_htmlResultBean.toArray(SurprizeBean.createResultBeanArray(m_htmlResultBean.size()));
  }

  /**
   * Stores the given reference as is; after passing null, getHtmlResultBean returns null and
   * getHtmlResultBeanArray throws NullPointerException.
   */
  public void setHtmlResultBean(List<SurprizeBean.SurprizeResultBean> htmlResultBean) {
    m_htmlResultBean = htmlResultBean;
  }

  public String getWsResponseString() {
    return m_wsResponseString;
  }

  public void setWsResponseString(String wsResponseString) {
    m_wsResponseString = wsResponseString;
  }
  
}
