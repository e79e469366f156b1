package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for resultStepState complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultStepState", namespace = "http://drasavo.com/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "contract",
    "koCriteria",
    "hasKoCriteria",
    "zekScore",
    "ikoScore",
    "deltaVistaScore",
    "kfpRating",
    "applicationScore",
    "riskAssessment",
    "activityOption",
    "document",
    "riskApproval",
    "globalLimitProposal",
    "cashLimitProposal",
    "normalizedScore",
    "scoreId",
    "assessmentAgent"
})
public class ResultStepState
    extends AbstractRrsStepState
    implements Serializable
{

  // Field order in propOrder fixes the XML element sequence; a new field must also be added to
  // propOrder, or JAXB rejects the class.
  private static final long serialVersionUID = 1L;
  // Lists are created lazily in their getters, so this field stays null until first accessed, and
  // an untouched empty list is not written at all.
  protected List<Contract> contract;
  protected String koCriteria;
  // hasKoCriteria is a primitive and always serialized; a missing element reads as false, unlike
  // the nullable String koCriteria beside it.
  protected boolean hasKoCriteria;
  protected String zekScore;
  protected String ikoScore;
  protected String deltaVistaScore;
  protected String kfpRating;
  protected String applicationScore;
  protected String riskAssessment;
  protected List<String> activityOption;
  // The explicit element type keeps each list entry bound as a Long value.
  @XmlElement(type = Long.class)
  protected List<Long> document;
  // riskApproval is primitive and defaults to false, whereas assessmentAgent below is a Boolean
  // that can stay null and then be left out of the XML.
  protected boolean riskApproval;
  // Boxed Doubles let a proposal be absent; callers must check for null before unboxing.
  protected Double globalLimitProposal;
  protected Double cashLimitProposal;
  // Boxed Long, so a missing score is null rather than 0.
  protected Long normalizedScore;
  protected String scoreId;
  protected Boolean assessmentAgent;

  /**
   * Gets the value of the contract property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the contract property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getContract().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ResultStepState.Contract }
   * 
   * 
   */
  public List<Contract> getContract() {
    // Lazy creation means this getter never returns null, and the returned list is the live
    // backing list.
    if (contract == null) {
      contract = new ArrayList<>();
    }
    return this.contract;
  }

  /**
   * Gets the value of the koCriteria property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getKoCriteria() {
    return koCriteria;
  }

  /**
   * Sets the value of the koCriteria property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setKoCriteria(String value) {
    this.koCriteria = value;
  }

  /**
   * Gets the value of the hasKoCriteria property.
   * 
   */
  public boolean isHasKoCriteria() {
    return hasKoCriteria;
  }

  /**
   * Sets the value of the hasKoCriteria property.
   * 
   */
  public void setHasKoCriteria(boolean value) {
    this.hasKoCriteria = value;
  }

  /**
   * Gets the value of the zekScore property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getZekScore() {
    return zekScore;
  }

  /**
   * Sets the value of the zekScore property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setZekScore(String value) {
    this.zekScore = value;
  }

  /**
   * Gets the value of the ikoScore property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getIkoScore() {
    return ikoScore;
  }

  /**
   * Sets the value of the ikoScore property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setIkoScore(String value) {
    this.ikoScore = value;
  }

  /**
   * Gets the value of the deltaVistaScore property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDeltaVistaScore() {
    return deltaVistaScore;
  }

  /**
   * Sets the value of the deltaVistaScore property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDeltaVistaScore(String value) {
    this.deltaVistaScore = value;
  }

  /**
   * Gets the value of the kfpRating property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getKfpRating() {
    return kfpRating;
  }

  /**
   * Sets the value of the kfpRating property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setKfpRating(String value) {
    this.kfpRating = value;
  }

  /**
   * Gets the value of the applicationScore property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getApplicationScore() {
    return applicationScore;
  }

  /**
   * Sets the value of the applicationScore property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setApplicationScore(String value) {
    this.applicationScore = value;
  }

  /**
   * Gets the value of the riskAssessment property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRiskAssessment() {
    return riskAssessment;
  }

  /**
   * Sets the value of the riskAssessment property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRiskAssessment(String value) {
    this.riskAssessment = value;
  }

  /**
   * Gets the value of the activityOption property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the activityOption property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getActivityOption().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link String }
   * 
   * 
   */
  public List<String> getActivityOption() {
    // Same lazy pattern: never null, and changes to the returned list change this object directly.
    if (activityOption == null) {
      activityOption = new ArrayList<>();
    }
    return this.activityOption;
  }

  /**
   * Gets the value of the document property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the document property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getDocument().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Long }
   * 
   * 
   */
  public List<Long> getDocument() {
    // Never null after this call; entries added to the returned list become part of the serialized
    // state.
    if (document == null) {
      document = new ArrayList<>();
    }
    return this.document;
  }

  /**
   * Gets the value of the riskApproval property.
   * 
   */
  public boolean isRiskApproval() {
    return riskApproval;
  }

  /**
   * Sets the value of the riskApproval property.
   * 
   */
  public void setRiskApproval(boolean value) {
    this.riskApproval = value;
  }

  /**
   * Gets the value of the globalLimitProposal property.
   * 
   * @return possible object is {@link Double }
   * 
   */
  public Double getGlobalLimitProposal() {
    return globalLimitProposal;
  }

  /**
   * Sets the value of the globalLimitProposal property.
   * 
   * @param value
   *          allowed object is {@link Double }
   * 
   */
  public void setGlobalLimitProposal(Double value) {
    this.globalLimitProposal = value;
  }

  /**
   * Gets the value of the cashLimitProposal property.
   * 
   * @return possible object is {@link Double }
   * 
   */
  public Double getCashLimitProposal() {
    return cashLimitProposal;
  }

  /**
   * Sets the value of the cashLimitProposal property.
   * 
   * @param value
   *          allowed object is {@link Double }
   * 
   */
  public void setCashLimitProposal(Double value) {
    this.cashLimitProposal = value;
  }

  /**
   * Gets the value of the normalizedScore property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getNormalizedScore() {
    return normalizedScore;
  }

  /**
   * Sets the value of the normalizedScore property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setNormalizedScore(Long value) {
    this.normalizedScore = value;
  }

  /**
   * Gets the value of the scoreId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getScoreId() {
    return scoreId;
  }

  /**
   * Sets the value of the scoreId property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setScoreId(String value) {
    this.scoreId = value;
  }

  /**
   * Gets the value of the assessmentAgent property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isAssessmentAgent() {
    // Returns a boxed Boolean that may be null; unboxing it in a condition throws
    // NullPointerException.
    return assessmentAgent;
  }

  /**
   * Sets the value of the assessmentAgent property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setAssessmentAgent(Boolean value) {
    this.assessmentAgent = value;
  }

  /**
   * <p>
   * Java class for anonymous complex type.
   * 
   * <p>
   * The following schema fragment specifies the expected content contained within
   * this class.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element name="contractType" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
   *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
   *         &lt;element name="ratePerMonth" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
   *         &lt;element name="bonity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "contractType",
      "amount",
      "ratePerMonth",
      "bonity"
  })
  public static class Contract implements Serializable {

    // Every Contract field is optional in the schema (minOccurs 0), so any getter may return null.
    private static final long serialVersionUID = 1L;
    protected Long contractType;
    protected Double amount;
    protected Double ratePerMonth;
    protected String bonity;

    /**
     * Gets the value of the contractType property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getContractType() {
      return contractType;
    }

    /**
     * Sets the value of the contractType property.
     * 
     * @param value
     *          allowed object is {@link Long }
     * 
     */
    public void setContractType(Long value) {
      this.contractType = value;
    }

    /**
     * Gets the value of the amount property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getAmount() {
      return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setAmount(Double value) {
      this.amount = value;
    }

    /**
     * Gets the value of the ratePerMonth property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getRatePerMonth() {
      return ratePerMonth;
    }

    /**
     * Sets the value of the ratePerMonth property.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setRatePerMonth(Double value) {
      this.ratePerMonth = value;
    }

    /**
     * Gets the value of the bonity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBonity() {
      return bonity;
    }

    /**
     * Sets the value of the bonity property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setBonity(String value) {
      this.bonity = value;
    }

  }

}
