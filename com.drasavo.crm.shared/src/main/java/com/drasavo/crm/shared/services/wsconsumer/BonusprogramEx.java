/*
 * Extends Bonusprogram with enforced-enrollment, default flag, option number, reference-number
 * settings and entity level, and exposes it as an ICatalog2ServiceEntity. getId and getText return
 * the inherited category and category description, not the program id. equals and hashCode are
 * inherited, so none of the added fields affect identity.
 */
package com.drasavo.crm.shared.services.wsconsumer;

public class BonusprogramEx extends Bonusprogram implements ICatalog2ServiceEntity {
  private static final long serialVersionUID = 1L;

  private String enforcedEnrollment;
  private boolean defaultBonusProgram;
  private int optionNumber;
  private boolean refenreceNumberRequired;
  private Integer refenreceNumberLength;
  private String refenreceNumberValidationId;
  private String entityLevel;

  public BonusprogramEx() {
  }

  public String getEnforcedEnrollment() {
    return enforcedEnrollment;
  }

  public void setEnforcedEnrollment(String enforcedEnrollment) {
    this.enforcedEnrollment = enforcedEnrollment;
  }

  public boolean isDefaultBonusProgram() {
    return defaultBonusProgram;
  }

  public void setDefaultBonusProgram(boolean defaultBonusProgram) {
    this.defaultBonusProgram = defaultBonusProgram;
  }

  public int getOptionNumber() {
    return optionNumber;
  }

  public void setOptionNumber(int optionNumber) {
    this.optionNumber = optionNumber;
  }

  public boolean isRefenreceNumberRequired() {
    return refenreceNumberRequired;
  }

  public void setRefenreceNumberRequired(boolean refenreceNumberRequired) {
    this.refenreceNumberRequired = refenreceNumberRequired;
  }

  public Integer getRefenreceNumberLength() {
    return refenreceNumberLength;
  }

  public void setRefenreceNumberLength(Integer refenreceNumberLength) {
    this.refenreceNumberLength = refenreceNumberLength;
  }

  public String getRefenreceNumberValidationId() {
    return refenreceNumberValidationId;
  }

  public void setRefenreceNumberValidationId(String refenreceNumberValidationId) {
    this.refenreceNumberValidationId = refenreceNumberValidationId;
  }

  @Override
  public String getId() {
    // The id is the category, so two programs with different program ids but the same category
    // report the same id.
    return this.getBonusProgramCategory();
  }

  @Override
  public String getText() {
    return this.getBonusProgramCategoryDescription();
  }

  @Override
  public boolean isActive() {
    // True only when enforcedEnrollment is exactly one of these two codes; null or any other value
    // gives false.
    return "643".equals(getEnforcedEnrollment()) || "645".equals(getEnforcedEnrollment());
  }

  @Override
  public boolean isDefault() {
    return this.isDefaultBonusProgram();
  }

  @Override
  public boolean isEnabled() {
    // Same test as isActive, so the two always agree; a change to one code list must be made in
    // both.
    return "643".equals(getEnforcedEnrollment()) || "645".equals(getEnforcedEnrollment());
  }

  /**
   * Stores entityLevel as given; the parameter name differs from the field.
   */
  public void setEntityLevel(String accLevel) {
    this.entityLevel = accLevel;
  }

  public String getEntityLevel() {
    return this.entityLevel;
  }
}
