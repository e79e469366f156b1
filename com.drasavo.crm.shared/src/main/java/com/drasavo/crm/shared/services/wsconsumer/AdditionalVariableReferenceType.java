/*
 * Serializable bean for one reference type: an id and description, the entity level it applies to
 * (an Entity constant), a restriction id, and an optional length check. Each property has a plain
 * getter and setter with no validation and no derived values.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

public class AdditionalVariableReferenceType implements Serializable {

  private static final long serialVersionUID = 1L;

  private String referenceTypeId;
  private String referenceTypeDescription;
  private Entity entity;
  private String restrictionId;
  private boolean lengthValidationRequired;
  /**
   * An Integer, so it can be null. Nothing in this class ties it to lengthValidationRequired, so a
   * caller that reads both must handle a null length even when the flag is true.
   */
  private Integer validationLength;

  public String getReferenceTypeId() {
    return referenceTypeId;
  }

  public void setReferenceTypeId(String referenceTypeId) {
    this.referenceTypeId = referenceTypeId;
  }

  public String getReferenceTypeDescription() {
    return referenceTypeDescription;
  }

  public void setReferenceTypeDescription(String referenceTypeDescription) {
    this.referenceTypeDescription = referenceTypeDescription;
  }

  public Entity getEntity() {
    return entity;
  }

  public void setEntity(Entity entity) {
    this.entity = entity;
  }

  public String getRestrictionId() {
    return restrictionId;
  }

  public void setRestrictionId(String restrictionId) {
    this.restrictionId = restrictionId;
  }

  public boolean isLengthValidationRequired() {
    return lengthValidationRequired;
  }

  public void setLengthValidationRequired(boolean lengthValidationRequired) {
    this.lengthValidationRequired = lengthValidationRequired;
  }

  public Integer getValidationLength() {
    return validationLength;
  }

  public void setValidationLength(Integer validationLength) {
    this.validationLength = validationLength;
  }

  /**
   * The constant names are lower camel case, so name() and valueOf() use exactly these spellings,
   * for example "mainAccount" and "mcTl".
   */
  public static enum Entity {
    mainAccount,
    individualAccount,
    accountHolder,
    mainCard,
    additionalCard,
    cardHolder,
    mcTl
  }

}
