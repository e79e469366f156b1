/*
 * Holds the state of one workflow step of a given RrsType, which is fixed at construction,
 * together with its form data, field constraints and a parameter bean. Input slots 0 to 4 hold
 * person, company, account, card and persistent step data numbers, and the first non-zero number
 * among the first four picks the input type. Three generation counters record the last parameter
 * change, hit-list search and details search. Comparing the counters tells whether either search
 * is stale.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import com.drasavo.crm.shared.services.common.workflow.FormFieldConstraint;
import com.drasavo.crm.shared.services.process.IRrsParameterBean;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import java.util.Map;

public abstract class AbstractRrsStepData<T extends AbstractFormData> extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;
  private RrsType m_rrsType;
  private IRrsParameterBean parameterBean;
  private T m_formData;
  private Map<String, FormFieldConstraint> m_constraints;
  /**
   * Generation counters; 0 means that search has not run yet.
   */
  private int m_hitlistSearchGeneration;
  private int m_detailsSearchGeneration;
  private int m_parameterGeneration;
  private boolean m_skipStep;
  private boolean m_noRatingNecessary;
  private RrsSubStep m_previousSubStep;
  private boolean m_steppingBackwards = false;

  /**
   * A hit-list search is due when none has been registered, or when the parameters changed after
   * the last one, for example parameter 2 against hit list 1.
   */
  public boolean isNewHitlistSearchNecessary() {
    return getHitlistSearchGeneration() == 0 || getParameterGeneration() > getHitlistSearchGeneration();
  }

  /**
   * Mirrors the hit-list check one level down: the details are due when they lag the hit list.
   */
  public boolean isNewDetailsSearchNecessary() {
    return getDetailsSearchGeneration() == 0 || getHitlistSearchGeneration() > getDetailsSearchGeneration();
  }

  /**
   * Sets the counter directly, with no increment, to record that the current hit list already
   * reflects the parameters.
   */
  public void readjustHitlistSearchGeneration() {
    setHitlistSearchGeneration(getParameterGeneration());
  }

  public void readjustDetailsSearchGeneration() {
    setDetailsSearchGeneration(getHitlistSearchGeneration());
  }

  /**
   * The +1 applies to the maximum of all three counters, so the parameters always end up ahead:
   * (0, 0, 0) becomes (1, 0, 0), and (3, 5, 4) becomes (6, 5, 4).
   */
  public void registerParameterChange() {
    setParameterGeneration(Math.max(getParameterGeneration(), Math.max(getHitlistSearchGeneration(), getDetailsSearchGeneration())) + 1);
  }

  /**
   * Here the +1 applies only to the larger search counter, and the parameter generation acts as a
   * floor: (6, 5, 4) gives max(6, 5 + 1) = 6.
   */
  public void registerHitlistSearch() {
    setHitlistSearchGeneration(Math.max(getParameterGeneration(), Math.max(getHitlistSearchGeneration(), getDetailsSearchGeneration()) + 1));
  }

  /**
   * The +1 goes only to the details counter: (6, 6, 4) gives max(6, max(6, 5)) = 6, so the details
   * now match the hit list.
   */
  public void registerDetailsSearch() {
    setDetailsSearchGeneration(Math.max(getParameterGeneration(), Math.max(getHitlistSearchGeneration(), getDetailsSearchGeneration() + 1)));
  }


  /**
   * The type is stored as given and returned unchanged by getRrsType; null is not rejected.
   */
  public AbstractRrsStepData(BsiCrmEntity[] inputEntities, BsiCrmEntity[] outputEntities, Class<?>[] inputTypes, Class<?>[] outputTypes, RrsType rrsType) {
    super(inputEntities, outputEntities, inputTypes, outputTypes);
    m_rrsType = rrsType;
  }

  public Long getPersonNr() {
    return TypeCastUtility.castValue(getInputValue(0), Long.class);
  }

  public Long getCompanyNr() {
    return TypeCastUtility.castValue(getInputValue(1), Long.class);
  }

  public Long getAccountNr() {
    return TypeCastUtility.castValue(getInputValue(2), Long.class);
  }

  public Long getCardNr() {
    return TypeCastUtility.castValue(getInputValue(3), Long.class);
  }

  /**
   * Checks person, company, account and card in that order, treating null as 0, so a person number
   * of 7 wins over any company number. Returns null when all four are 0 or null.
   */
  public RrsInputType getInputType() {
    if (NumberUtility.nvl(getPersonNr(), 0l) != 0) {
      return RrsInputType.PERSON_NR;
    }
    else if (NumberUtility.nvl(getCompanyNr(), 0l) != 0) {
      return RrsInputType.COMPANY_NR;
    }
    else if (NumberUtility.nvl(getAccountNr(), 0l) != 0) {
      return RrsInputType.ACCOUNT_NR;
    }
    else if (NumberUtility.nvl(getCardNr(), 0l) != 0) {
      return RrsInputType.CARD_NR;
    }
    return null;
  }

  /**
   * Pairs getInputType with the matching getter, so the result is the non-zero number that chose
   * the type, or null.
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

  public RrsType getRrsType() {
    return m_rrsType;
  }

  /**
   * Slot 4 is read the same way as the four identity slots but plays no part in choosing the input
   * type.
   */
  public Long getPersistentStepDataNr() {
    return TypeCastUtility.castValue(getInputValue(4), Long.class);
  }


  public void setParameterBean(IRrsParameterBean parameterBean) {
    this.parameterBean = parameterBean;
  }

  public IRrsParameterBean getParameterBean() {
    return parameterBean;
  }

  public void setFormData(T formData) {
    m_formData = formData;
  }

  public T getFormData() {
    return m_formData;
  }

  public void setDetailsSearchGeneration(int detailsSearchGeneration) {
    m_detailsSearchGeneration = detailsSearchGeneration;
  }

  public int getDetailsSearchGeneration() {
    return m_detailsSearchGeneration;
  }

  public void setHitlistSearchGeneration(int hitlistSearchGeneration) {
    m_hitlistSearchGeneration = hitlistSearchGeneration;
  }

  public int getHitlistSearchGeneration() {
    return m_hitlistSearchGeneration;
  }

  public void setConstraints(Map<String, FormFieldConstraint> constraints) {
    m_constraints = constraints;
  }

  public Map<String, FormFieldConstraint> getConstraints() {
    return m_constraints;
  }

  public void setParameterGeneration(int parameterGeneration) {
    m_parameterGeneration = parameterGeneration;
  }

  public int getParameterGeneration() {
    return m_parameterGeneration;
  }

  public void setSkipStep(boolean skipStep) {
    m_skipStep = skipStep;
  }

  public boolean isSkipStep() {
    return m_skipStep;
  }

  public void setNoRatingNecessary(boolean noRatingNecessary) {
    m_noRatingNecessary = noRatingNecessary;
  }

  public boolean isNoRatingNecessary() {
    return m_noRatingNecessary;
  }

  public enum RrsInputType {
    PERSON_NR("Person"), COMPANY_NR("Company"), MCTL_NR("MCTL"), ACCOUNT_NR("Account"), CARD_NR("Card");

    private String m_identifier;

    private RrsInputType(String identifier) {
      m_identifier = identifier;
    }

    public String getIdentifier() {
      return m_identifier;
    }

    /**
     * Scans values() in declaration order and compares identifiers with equals. "MCTL" yields
     * MCTL_NR; any unmatched string or null yields null.
     */
    public static RrsInputType getInputType(String identifier) {
      for (RrsInputType t : RrsInputType.values()) {
        if (t.m_identifier.equals(identifier)) {
          return t;
        }
      }
      return null;
    }
  }

  @Override
  public boolean isDefinitionActive() {
    return false;
  }

  public void setPreviousSubStep(RrsSubStep previousSubStep) {
    m_previousSubStep = previousSubStep;
  }

  public RrsSubStep getPreviousSubStep() {
    return m_previousSubStep;
  }

  public void setSteppingBackwards(boolean b) {
    m_steppingBackwards = b;
  }

  public boolean isSteppingBackwards() {
    return m_steppingBackwards;
  }

  public enum RrsType {
    LIMIT_INCREASE, KFP, PAYMENT_TYPE_TZO_MUTATION
  }

  public enum RrsSubStep {
    PARAMETER, IDENTIFICATION, RESULT
  }
}
