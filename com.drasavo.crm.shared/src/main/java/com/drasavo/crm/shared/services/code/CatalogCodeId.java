/*
 * Value object naming a catalog code group by source system and group name, and carrying an id
 * choice and a text choice alongside them. The catalog code types build a fresh one in each getId
 * call. Only source system and code group take part in equals and hashCode, so two ids that differ
 * only in their choices compare equal and hash alike.
 */
package com.drasavo.crm.shared.services.code;

import java.io.Serializable;

public class CatalogCodeId implements Serializable {
  public enum CatalogCodeIdChoice {
    CODE_ID, CODE_VALUE_1, CODE_VALUE_2, CODE_VALUE_1_ZERO_PREPENDED
  }

  public enum CatalogCodeTextChoice {
    SHORT, SHORT_WITH_KEY, LONG, LONG_WITH_KEY, VALUE_2, VALUE_2_WITH_KEY
  }

  private static final long serialVersionUID = 1L;

  private final CatalogCodeIdChoice idChoice;
  private final CatalogCodeTextChoice textChoice;

  private final String sourceSystem;

  private final String codeGroup;

  /**
   * Defaults to CODE_ID and LONG, so new CatalogCodeId("VAMPIR", "COUNTRY") gets id choice CODE_ID
   * and text choice LONG.
   */
  public CatalogCodeId(String sourceSystem, String codeGroup) {
    this(sourceSystem, codeGroup, CatalogCodeIdChoice.CODE_ID, CatalogCodeTextChoice.LONG);
  }

  /**
   * Fields are stored as given without checks; a null source or group is allowed, because equals
   * and hashCode both handle null.
   */
  public CatalogCodeId(String sourceSystem, String codeGroup, CatalogCodeIdChoice idChoice, CatalogCodeTextChoice textChoice) {
    super();
    this.sourceSystem = sourceSystem;
    this.codeGroup = codeGroup;
    this.idChoice = idChoice;
    this.textChoice = textChoice;
  }

  public String getSourceSystem() {
    return sourceSystem;
  }

  public String getCodeGroup() {
    return codeGroup;
  }

  public CatalogCodeIdChoice getIdChoice() {
    return idChoice;
  }

  public CatalogCodeTextChoice getTextChoice() {
    return textChoice;
  }

  @Override
  public String toString() {
    return "CatalogCodeId [source system: " + getSourceSystem() + ", code Group: " + getCodeGroup() + ", id choice: " + getIdChoice() + ", text choice: " + getTextChoice() + "]";
  }

  @Override
  public int hashCode() {
    // Folds code group, then source system, into 31 * result; a null field adds 0, and both
    // choices are left out so the hash agrees with equals.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((codeGroup == null) ? 0 : codeGroup.hashCode());
    result = prime * result
        + ((sourceSystem == null) ? 0 : sourceSystem.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires the exact same class, so an instance of a subclass never equals a plain
    // CatalogCodeId even when every field matches.
    if (getClass() != obj.getClass())
      return false;
    CatalogCodeId other = (CatalogCodeId) obj;
    if (codeGroup == null) {
      if (other.codeGroup != null)
        return false;
    }
    else
      if (!codeGroup.equals(other.codeGroup))
        return false;
    if (sourceSystem == null) {
      if (other.sourceSystem != null)
        return false;
    }
    else
      if (!sourceSystem.equals(other.sourceSystem))
        return false;
    return true;
  }
}
