/*
 * Serializable bean for a bonus program: id, description, category and category description.
 * Identity in equals and hashCode rests only on the id and the category, so two instances that
 * differ only in their descriptions are equal. toString returns the description as is, which is
 * null until set.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

public class Bonusprogram implements Serializable {
  private static final long serialVersionUID = 1L;

  private String bonusProgramID;
  private String bonusProgamDescription;
  private String bonusProgramCategory;
  private String bonusProgramCategoryDescription;

  public Bonusprogram() {
  }

  /**
   * The accessor names are spelled differently from the field, so bean introspection sees the
   * property as bonusProgamID, not bonusProgramID.
   */
  public String getBonusProgamID() {
    return bonusProgramID;
  }

  public void setBonusProgamID(String bonusProgamID) {
    this.bonusProgramID = bonusProgamID;
  }

  public String getBonusProgramDescription() {
    return bonusProgamDescription;
  }

  public void setBonusProgramDescription(String bonusProgDescription) {
    this.bonusProgamDescription = bonusProgDescription;
  }

  public String getBonusProgramCategory() {
    return bonusProgramCategory;
  }

  public void setBonusProgramCategory(String bonusCat) {
    this.bonusProgramCategory = bonusCat;
  }

  public String getBonusProgramCategoryDescription() {
    return bonusProgramCategoryDescription;
  }

  public void setBonusProgramCategoryDescription(String bonusCatDescription) {
    this.bonusProgramCategoryDescription = bonusCatDescription;
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Returns null when no description has been set.
    return bonusProgamDescription;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields count as 0. With both fields null: 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
    result = prime * result + ((bonusProgramID == null) ? 0 : bonusProgramID.hashCode());
    result = prime * result + ((bonusProgramCategory == null) ? 0 : bonusProgramCategory.hashCode());
    return result;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class match, so a Bonusprogram never equals a BonusprogramEx, even with the same id
    // and category.
    if (getClass() != obj.getClass()) {
      return false;
    }
    // hashCode is built from the same two fields, so different hashes already prove the fields
    // differ and the field checks below can be skipped.
    if (hashCode() != obj.hashCode()) {
      return false;
    }
    Bonusprogram other = (Bonusprogram) obj;
    if (bonusProgramID == null) {
      if (other.bonusProgramID != null) {
        return false;
      }
    }
    else if (!bonusProgramID.equals(other.bonusProgramID)) {
      return false;
    }
    if (bonusProgramCategory == null) {
      if (other.bonusProgramCategory != null) {
        return false;
      }
    }
    else if (!bonusProgramCategory.equals(other.bonusProgramCategory)) {
      return false;
    }
    return true;
  }
}
