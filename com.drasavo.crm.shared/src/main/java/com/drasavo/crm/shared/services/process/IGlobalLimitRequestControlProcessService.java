/*
 * Declares the global limit request control workflow: besides the inherited save and id-based
 * load, it loads cases and limits into the form data, moves single limit parameters through
 * LimitParemeterBean keyed by a limit number, and answers four boolean checks. The bean is the
 * only payload that is not GlobalLimitRequestControlFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

import java.io.Serializable;
import java.util.Date;

public interface IGlobalLimitRequestControlProcessService extends IGenericWorkflowProcessService<GlobalLimitRequestControlFormData> {
  
  /**
   * Implements Serializable with a fixed serialVersionUID of 1; every field is a wrapper type, so
   * each can hold null besides a value.
   */
  public static class LimitParemeterBean implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * The bean carries a case number but no limit number, so the key given to loadLimitParameter
     * is not part of what storeLimitParameter receives.
     */
    Long m_caseNr;
    Long m_amount;
    String m_reason;
    Boolean m_temporary;
    
    Date m_validFrom;
    Date m_validUntil;
    
    public Long getCaseNr() {
      return m_caseNr;
    }
    public void setCaseNr(Long caseNr) {
      m_caseNr = caseNr;
    }
    public Long getAmount() {
      return m_amount;
    }
    public void setAmount(Long amount) {
      m_amount = amount;
    }
    public String getReason() {
      return m_reason;
    }
    public void setReason(String reason) {
      m_reason = reason;
    }
    public Boolean getTemporary() {
      return m_temporary;
    }
    public void setTemporary(Boolean temporary) {
      m_temporary = temporary;
    }
    /**
     * Returns the stored Date reference itself, so changing it through the getter also changes the
     * bean.
     */
    public Date getValidFrom() {
      return m_validFrom;
    }
    public void setValidFrom(Date validFrom) {
      m_validFrom = validFrom;
    }
    public Date getValidUntil() {
      return m_validUntil;
    }
    public void setValidUntil(Date validUntil) {
      m_validUntil = validUntil;
    }
  }
  
  GlobalLimitRequestControlFormData load(GlobalLimitRequestControlFormData formData) throws ProcessingException;

  GlobalLimitRequestControlFormData store(GlobalLimitRequestControlFormData formData) throws ProcessingException;

  GlobalLimitRequestControlFormData loadCases(GlobalLimitRequestControlFormData formData) throws ProcessingException;
  
  GlobalLimitRequestControlFormData loadLimits(GlobalLimitRequestControlFormData formData) throws ProcessingException;
  
  LimitParemeterBean loadLimitParameter(Long limitNr) throws ProcessingException;
  
  int deleteLimitParameter(Long limitNr) throws ProcessingException;
  
  int storeLimitParameter(LimitParemeterBean limitParameter) throws ProcessingException;
  
  boolean checkNewCreditAgreementRequired(Long caseNr, Long contactNr, Long totalLimit, Boolean globalLimitAvailable) throws ProcessingException;
  
  /**
   * Takes letterSent as a primitive boolean, while the other checks take Boolean flags; passing a
   * null Boolean here throws NullPointerException on unboxing.
   */
  boolean checkCustomerHasBeenInformed(Long caseNr, boolean letterSent) throws ProcessingException;

  boolean checkLimitDuration(Boolean globalLimitAvailable, Date globalLimitValidFrom, Date globalLimitValidUntil) throws ProcessingException;
  
  boolean checkLimitValue(Long totalLimit) throws ProcessingException;
}
