package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for rrsStepState complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rrsStepState", namespace = "http://drasavo.com/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "version",
    "inputNr",
    "inputType",
    "adjustableParameters",
    "loadedParameters",
    "hitlistSearchGeneration",
    "detailSearchGeneration",
    "rrsParametersGeneration",
    "skipRrsStep",
    "noCheckNecessary",
    "lastRrsSubstep"
})
public class RrsStepState implements Serializable {

  // Serializable and XML-bound together; field changes affect both the XML format and stored
  // Java-serialized state.
  private static final long serialVersionUID = 1L;
  // A primitive long with no null state; an absent element reads back as 0.
  protected long version;
  // inputNr is primitive too, so 0 cannot be told apart from an unset value.
  protected long inputNr;
  // required = true only marks the element as mandatory in a generated schema; JAXB does not
  // reject a null value at runtime, so inputType can still be null.
  @XmlElement(required = true)
  protected String inputType;
  // Marked required but set nowhere here; a new instance holds null until setAdjustableParameters
  // is called.
  @XmlElement(required = true)
  protected AdjustableParameters adjustableParameters;
  // Same as adjustableParameters: required in the schema, but null until set.
  @XmlElement(required = true)
  protected LoadedParameters loadedParameters;
  // The three generation counters are plain ints with default 0 and are always written to the XML;
  // the shown code keeps no rule on how they change.
  protected int hitlistSearchGeneration;
  protected int detailSearchGeneration;
  protected int rrsParametersGeneration;
  // skipRrsStep and noCheckNecessary default to false when the element is missing.
  protected boolean skipRrsStep;
  protected boolean noCheckNecessary;
  // Marked required, but the field starts null, and JAXB does not check this when marshalling.
  @XmlElement(required = true)
  protected String lastRrsSubstep;

  /**
   * Gets the value of the version property.
   * 
   */
  public long getVersion() {
    return version;
  }

  /**
   * Sets the value of the version property.
   * 
   */
  public void setVersion(long value) {
    this.version = value;
  }

  /**
   * Gets the value of the inputNr property.
   * 
   */
  public long getInputNr() {
    return inputNr;
  }

  /**
   * Sets the value of the inputNr property.
   * 
   */
  public void setInputNr(long value) {
    this.inputNr = value;
  }

  /**
   * Gets the value of the inputType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getInputType() {
    return inputType;
  }

  /**
   * Sets the value of the inputType property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setInputType(String value) {
    this.inputType = value;
  }

  /**
   * Gets the value of the adjustableParameters property.
   * 
   * @return possible object is {@link AdjustableParameters }
   * 
   */
  public AdjustableParameters getAdjustableParameters() {
    return adjustableParameters;
  }

  /**
   * Sets the value of the adjustableParameters property.
   * 
   * @param value
   *          allowed object is {@link AdjustableParameters }
   * 
   */
  public void setAdjustableParameters(AdjustableParameters value) {
    this.adjustableParameters = value;
  }

  /**
   * Gets the value of the loadedParameters property.
   * 
   * @return possible object is {@link LoadedParameters }
   * 
   */
  public LoadedParameters getLoadedParameters() {
    return loadedParameters;
  }

  /**
   * Sets the value of the loadedParameters property.
   * 
   * @param value
   *          allowed object is {@link LoadedParameters }
   * 
   */
  public void setLoadedParameters(LoadedParameters value) {
    this.loadedParameters = value;
  }

  /**
   * Gets the value of the hitlistSearchGeneration property.
   * 
   */
  public int getHitlistSearchGeneration() {
    return hitlistSearchGeneration;
  }

  /**
   * Sets the value of the hitlistSearchGeneration property.
   * 
   */
  public void setHitlistSearchGeneration(int value) {
    // Stores the value as given; no range or ordering is enforced, so callers are responsible for
    // any ordering between generations.
    this.hitlistSearchGeneration = value;
  }

  /**
   * Gets the value of the detailSearchGeneration property.
   * 
   */
  public int getDetailSearchGeneration() {
    return detailSearchGeneration;
  }

  /**
   * Sets the value of the detailSearchGeneration property.
   * 
   */
  public void setDetailSearchGeneration(int value) {
    this.detailSearchGeneration = value;
  }

  /**
   * Gets the value of the rrsParametersGeneration property.
   * 
   */
  public int getRrsParametersGeneration() {
    return rrsParametersGeneration;
  }

  /**
   * Sets the value of the rrsParametersGeneration property.
   * 
   */
  public void setRrsParametersGeneration(int value) {
    this.rrsParametersGeneration = value;
  }

  /**
   * Gets the value of the skipRrsStep property.
   * 
   */
  public boolean isSkipRrsStep() {
    return skipRrsStep;
  }

  /**
   * Sets the value of the skipRrsStep property.
   * 
   */
  public void setSkipRrsStep(boolean value) {
    this.skipRrsStep = value;
  }

  /**
   * Gets the value of the noCheckNecessary property.
   * 
   */
  public boolean isNoCheckNecessary() {
    return noCheckNecessary;
  }

  /**
   * Sets the value of the noCheckNecessary property.
   * 
   */
  public void setNoCheckNecessary(boolean value) {
    this.noCheckNecessary = value;
  }

  /**
   * Gets the value of the lastRrsSubstep property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLastRrsSubstep() {
    return lastRrsSubstep;
  }

  /**
   * Sets the value of the lastRrsSubstep property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLastRrsSubstep(String value) {
    this.lastRrsSubstep = value;
  }

}
