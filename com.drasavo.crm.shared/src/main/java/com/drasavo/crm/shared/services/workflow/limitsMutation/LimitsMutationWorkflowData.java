package com.drasavo.crm.shared.services.workflow.limitsMutation;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;

import java.util.ArrayList;
import java.util.List;

/**
 * Root data of the limits mutation workflow; lists are created on first access, so their getters
 * never return null.
 */
public class LimitsMutationWorkflowData extends ZalvovioWorkflowData {

  /**
   * Workflow definition number; step numbers of this workflow use the same leading digits.
   */
  public static final long DEFINITION_NR = 756400L;

  {
    // The instance initializer runs in every constructor, so each instance carries this definition
    // number without a constructor of its own.
    setDefinitionNr(DEFINITION_NR);
  }
  /**
   * Serializable through the parent; lists are ArrayList once created so they serialize too.
   */
  private static final long serialVersionUID = 1L;
  protected Long mcNr;
  protected Long tlNr;
  protected Long companyCardNr;
  /**
   * Most parts are lists even where one item is expected, such as customer information.
   */
  protected List<CustomerInformationData> customerInformation;
  protected List<CardOverviewTableItemData> cardOverviewTable;
  protected List<LimitOverviewHistoryTableItemData> limitOverviewHistoryTable;
  protected List<LimitCaseHistoryTableItemData> limitCaseHistoryTable;
  /**
   * Single object with a getter only; it stays null unless set in this class or by a subclass,
   * since no setter is shown.
   */
  protected NewLimitChangeRequestData newLimitChangeRequest;
  protected List<AdditionalChecksData> additionalChecks;
  protected List<NotesData> notes;
  protected List<AutomaticLimitChecksData> automaticLimitChecks;
  protected List<LimitsToChangeData> limitsToChange;
  protected List<CardLimitsOverviewTableItemData> cardLimitsOverviewTable;
  /**
   * List fields start null and are filled lazily by their getters.
   */
  protected List<CardLimitMutationTableItemData> cardLimitMutationTable;

  /**
   * Gets the value of the mcNr property.
   * 
   * @return
   *         possible object is
   *         {@link Long }
   * 
   */
  public Long getMcNr() {
    return mcNr;
  }

  /**
   * Sets the value of the mcNr property.
   * 
   * @param value
   *          allowed object is
   *          {@link Long }
   * 
   */
  public void setMcNr(Long value) {
    mcNr = value;
  }

  /**
   * Gets the value of the tlNr property.
   * 
   * @return
   *         possible object is
   *         {@link Long }
   * 
   */
  public Long getTlNr() {
    return tlNr;
  }

  /**
   * Sets the value of the tlNr property.
   * 
   * @param value
   *          allowed object is
   *          {@link Long }
   * 
   */
  public void setTlNr(Long value) {
    tlNr = value;
  }

  /**
   * Gets the value of the companyCardNr property.
   * 
   * @return
   *         possible object is
   *         {@link Long }
   * 
   */
  public Long getCompanyCardNr() {
    return companyCardNr;
  }

  /**
   * Sets the value of the companyCardNr property.
   * 
   * @param value
   *          allowed object is
   *          {@link Long }
   * 
   */
  public void setCompanyCardNr(Long value) {
    companyCardNr = value;
  }

  /**
   * Gets the value of the customerInformation property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the customerInformation property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCustomerInformation().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CustomerInformationData }
   * 
   * 
   */
  public List<CustomerInformationData> getCustomerInformation() {
    // Lazily creates the list so callers can add straight to the returned reference.
    if (customerInformation == null) {
      customerInformation = new ArrayList<CustomerInformationData>();
    }
    // Live list; changes made through it stay in this object.
    return customerInformation;
  }

  /**
   * Gets the value of the cardOverviewTable property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the cardOverviewTable property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCardOverviewTable().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CardOverviewTableItemData }
   * 
   * 
   */
  public List<CardOverviewTableItemData> getCardOverviewTable() {
    // Same lazy creation as the other lists.
    if (cardOverviewTable == null) {
      cardOverviewTable = new ArrayList<CardOverviewTableItemData>();
    }
    return cardOverviewTable;
  }

  /**
   * Gets the value of the limitOverviewHistoryTable property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the limitOverviewHistoryTable property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLimitOverviewHistoryTable().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link LimitOverviewHistoryTableItemData }
   * 
   * 
   */
  public List<LimitOverviewHistoryTableItemData> getLimitOverviewHistoryTable() {
    // Created on first access; the field alone may still be null.
    if (limitOverviewHistoryTable == null) {
      limitOverviewHistoryTable = new ArrayList<LimitOverviewHistoryTableItemData>();
    }
    return limitOverviewHistoryTable;
  }

  /**
   * Gets the value of the limitCaseHistoryTable property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the limitCaseHistoryTable property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLimitCaseHistoryTable().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link LimitCaseHistoryTableItemData }
   * 
   * 
   */
  public List<LimitCaseHistoryTableItemData> getLimitCaseHistoryTable() {
    // Created on first access; the field alone may still be null.
    if (limitCaseHistoryTable == null) {
      limitCaseHistoryTable = new ArrayList<LimitCaseHistoryTableItemData>();
    }
    return limitCaseHistoryTable;
  }

  /**
   * Gets the value of the newLimitChangeRequest property.
   * 
   * @return
   *         possible object is
   *         {@link NewLimitChangeRequestData }
   * 
   */
  public NewLimitChangeRequestData getNewLimitChangeRequest() {
    // Unlike the list getters this may return null.
    return newLimitChangeRequest;
  }

  /**
   * Gets the value of the additionalChecks property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the additionalChecks property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getAdditionalChecks().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link AdditionalChecksData }
   * 
   * 
   */
  public List<AdditionalChecksData> getAdditionalChecks() {
    // Created empty if absent, so the getter never returns null.
    if (additionalChecks == null) {
      additionalChecks = new ArrayList<AdditionalChecksData>();
    }
    return additionalChecks;
  }

  /**
   * Gets the value of the automaticLimitChecks property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the automaticLimitChecks property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getAutomaticLimitChecks().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link AutomaticLimitChecksData }
   * 
   * 
   */
  public List<AutomaticLimitChecksData> getAutomaticLimitChecks() {
    // Created empty if absent, so the getter never returns null.
    if (automaticLimitChecks == null) {
      automaticLimitChecks = new ArrayList<AutomaticLimitChecksData>();
    }
    return automaticLimitChecks;
  }

  /**
   * Gets the value of the limitsToChange property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the limitsToChange property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLimitsToChange().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link LimitsToChangeData }
   * 
   * 
   */
  public List<LimitsToChangeData> getLimitsToChange() {
    // Created empty if absent, so the getter never returns null.
    if (limitsToChange == null) {
      limitsToChange = new ArrayList<LimitsToChangeData>();
    }
    return limitsToChange;
  }

  /**
   * Gets the value of the cardLimitsOverviewTable property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the cardLimitsOverviewTable property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCardLimitsOverviewTable().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CardLimitsOverviewTableItemData }
   * 
   * 
   */
  public List<CardLimitsOverviewTableItemData> getCardLimitsOverviewTable() {
    // Created empty if absent, so the getter never returns null.
    if (cardLimitsOverviewTable == null) {
      cardLimitsOverviewTable = new ArrayList<CardLimitsOverviewTableItemData>();
    }
    return cardLimitsOverviewTable;
  }

  /**
   * Gets the value of the cardLimitMutationTable property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   * This is why there is not a <CODE>set</CODE> method for the cardLimitMutationTable property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCardLimitMutationTable().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CardLimitMutationTableItemData }
   * 
   * 
   */
  public List<CardLimitMutationTableItemData> getCardLimitMutationTable() {
    // Not synchronized; two threads first calling this together can each create a list.
    if (cardLimitMutationTable == null) {
      cardLimitMutationTable = new ArrayList<CardLimitMutationTableItemData>();
    }
    return cardLimitMutationTable;
  }

}
