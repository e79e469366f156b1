/*
 * Keeps the state of one RRS workflow step: its RRS type, a parameter bean, up to four entity
 * numbers entered as search input, and three generation counters for parameters, hitlist searches
 * and details searches. Callers register a parameter change or a finished search. The
 * isNew...Necessary checks then compare the counters, so a search reruns only when something it
 * depends on is newer. The entity numbers are resolved in a fixed priority to a single input type
 * and value.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.process.IRrsParameterBean;
import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData.RrsInputType;
import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData.RrsSubStep;
import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData.RrsType;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

/**
 * Abstract base class for specific rrs-stepdata.
 */
public abstract class AbstractSpecificRrsStepData<T extends AbstractZalvovioFormData> extends AbstractZalvovioCRMWorkflowStepData<T> {
  private static final long serialVersionUID = 1L;
  private RrsType m_rrsType;
  private IRrsParameterBean parameterBean;
  // increasing generation numbers
  private int m_hitlistSearchGeneration;
  private int m_detailsSearchGeneration;
  private int m_parameterGeneration;

  private boolean m_skipStep;
  private boolean m_noRatingNecessary;
  private RrsSubStep m_previousSubStep;
  
  // input values
  private Long m_personNr;
  private Long m_companyNr;
  private Long m_cardNr;
  private Long m_accountNr;
 
  private boolean m_steppingBackwards = false;
  

  // methods to compute generations.
  public boolean isNewHitlistSearchNecessary() {
    // True before any hitlist search (generation 0) or when parameters changed after it. From all
    // zero, registerParameterChange gives P=1, so this is true; registerHitlistSearch then sets
    // H=1 and it turns false.
    return getHitlistSearchGeneration() == 0 || getParameterGeneration() > getHitlistSearchGeneration();
  }

  public boolean isNewDetailsSearchNecessary() {
    // Same rule one level down, since details depend on the hitlist: after another hitlist search
    // moves H from 1 to 2 while D stays 1, a new details search is needed.
    return getDetailsSearchGeneration() == 0 || getHitlistSearchGeneration() > getDetailsSearchGeneration();
  }

  /**
   * Marks the hitlist as current with the parameters without counting a search; while the
   * parameter generation is still 0 the hitlist stays due, because 0 means never searched.
   */
  public void readjustHitlistSearchGeneration() {
    setHitlistSearchGeneration(getParameterGeneration());
  }

  public void readjustDetailsSearchGeneration() {
    setDetailsSearchGeneration(getHitlistSearchGeneration());
  }

  
  /**
   * The new value lies above all three counters, so both checks report true afterwards; with P=1,
   * H=1, D=1 it yields P=2.
   */
  public void registerParameterChange() {
    // set parameter generation 1 more than the current maximum. 
    setParameterGeneration(Math.max(getParameterGeneration(), Math.max(getHitlistSearchGeneration(), getDetailsSearchGeneration())) + 1);
  }
  
  /**
   * With P=1, H=1, D=1 it gives max(1, 2) = 2, which makes the details check true again because H
   * now exceeds D.
   */
  public void registerHitlistSearch() {
    // set hitlistSearch generation above the search generations, but at least the parameter generation. 
    setHitlistSearchGeneration(Math.max(getParameterGeneration(), Math.max(getHitlistSearchGeneration(), getDetailsSearchGeneration()) + 1));
  }
  
  /**
   * With P=3, H=2, D=1 it gives max(3, max(2, 2)) = 3, so D never falls behind either counter it
   * depends on.
   */
  public void registerDetailsSearch() {
    // set detailsSearch generation above its current value, but at least the parameter and hitlistSearch generations. 
    setDetailsSearchGeneration(Math.max(getParameterGeneration(), Math.max(getHitlistSearchGeneration(), getDetailsSearchGeneration() + 1)));
  }
  
  
  
  public AbstractSpecificRrsStepData(RrsType rrsType) {
    m_rrsType = rrsType;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  public Long getCardNr() {
    return m_cardNr;
  }

  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  public Long getAccountNr() {
    return m_accountNr;
  }

  public void setAccountNr(Long accountNr) {
    this.m_accountNr = accountNr;
  }

  /**
   * A null or zero number counts as absent, and the first present one wins in the order person,
   * company, account, card; with person 0 and company 12 the type is COMPANY_NR. Returns null when
   * all four are absent.
   */
  public RrsInputType getInputType() {
    if (NumberUtility.nvl(getPersonNr(), 0L) != 0) {
      return RrsInputType.PERSON_NR;
    }
    else if (NumberUtility.nvl(getCompanyNr(), 0L) != 0) {
      return RrsInputType.COMPANY_NR;
    }
    else if (NumberUtility.nvl(getAccountNr(), 0L) != 0) {
      return RrsInputType.ACCOUNT_NR;
    }
    else if (NumberUtility.nvl(getCardNr(), 0L) != 0) {
      return RrsInputType.CARD_NR;
    }

    return null;
  }

  /**
   * Returns the number behind the type picked by getInputType, so the result is null only when no
   * input number is set.
   */
  public Long getInputNr() {
    RrsInputType inputType = getInputType();

    if (inputType != null) {
      switch (inputType) {
        case PERSON_NR:
          return getPersonNr();
        case COMPANY_NR:
          return getCompanyNr();
        case ACCOUNT_NR:
          return getAccountNr();
        case CARD_NR:
          return getCardNr();
      }
    }

    return null;
  }
  
  public void setRrsType(RrsType rrsType) {
    m_rrsType = rrsType;
  }

  public RrsType getRrsType() {
    return m_rrsType;
  }

  /**
   * Reads the inherited input value at index 4 and converts it to Long with TypeCastUtility.
   */
  public Long getPersistentStepDataNr() {
    return (Long)TypeCastUtility.castValue(getInputValue(4), Long.class);
  }
  
  public void setParameterBean(IRrsParameterBean parameterBean) {
    this.parameterBean = parameterBean;
  }
  
  public IRrsParameterBean getParameterBean() {
    return this.parameterBean;
  }
  
  public void setDetailsSearchGeneration(int detailsSearchGeneration) {
    this.m_detailsSearchGeneration = detailsSearchGeneration;
  }

  public int getDetailsSearchGeneration() {
    return this.m_detailsSearchGeneration;
  }

  public void setHitlistSearchGeneration(int hitListSearchGeneration) {
    this.m_hitlistSearchGeneration = hitListSearchGeneration;
  }

  public int getHitlistSearchGeneration() {
    return this.m_hitlistSearchGeneration;
  }

  public void setParameterGeneration(int parameterGeneration) {
    this.m_parameterGeneration = parameterGeneration;
  }

  public int getParameterGeneration() {
    return this.m_parameterGeneration;
  }

  public void setSkipStep(boolean skipStep) {
    this.m_skipStep = skipStep;
  }
  
  public boolean isSkipStep() {
    return m_skipStep;
  }
  
  public void setNoRatingNecessary(boolean noRatingNecessary) {
    this.m_noRatingNecessary = noRatingNecessary;
  }

  public boolean isNoRatingNecessary() {
    return m_noRatingNecessary;
  }
  
  @Override
  public boolean isDefinitionActive() {
    return false;
  }
  
  public void setPreviousSubStep(RrsSubStep previousSubStep) {
    this.m_previousSubStep = previousSubStep;
  }

  public RrsSubStep getPreviousSubStep() {
    return m_previousSubStep;
  }
  
  public void setSteppingBackwards(boolean steppingBackwards) {
    m_steppingBackwards = steppingBackwards;
  }

  public boolean isSteppingBackwards() {
    return m_steppingBackwards;
  }  
}
