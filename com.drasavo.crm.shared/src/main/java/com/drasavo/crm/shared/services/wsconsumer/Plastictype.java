/*
 * Represents one plastic type as a serializable bean that also works as a catalog entry, using its
 * ID as the key and its description as the label; it is always active and enabled. Equality and
 * hashing use only the plastic type ID. Instances with the same ID therefore compare equal and
 * collapse into one entry in sets or map keys, whatever their other fields hold.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

public class Plastictype implements Serializable, ICatalog2ServiceEntity {
  private static final long serialVersionUID = 1L;

  private String plasticTypeID;
  private String plasticTypeDescription;
  private boolean plasticTypeDefault;
  private boolean photoCard;
  /**
   * This is a primitive int, so an unset maximum embossing line length reads as 0.
   */
  private int maxEmbossingLineLength;

  private String applicableForBusinessProductType;

  public String getPlasticTypeID() {
    return plasticTypeID;
  }

  public void setPlasticTypeID(String plasticTypeID) {
    this.plasticTypeID = plasticTypeID;
  }

  public String getPlasticTypeDescription() {
    return plasticTypeDescription;
  }

  public void setPlasticTypeDescription(String plasticTypeDescription) {
    this.plasticTypeDescription = plasticTypeDescription;
  }

  public boolean isPlasticTypeDefault() {
    return plasticTypeDefault;
  }

  public void setPlasticTypeDefault(boolean plasticTypeDefault) {
    this.plasticTypeDefault = plasticTypeDefault;
  }

  public boolean isPhotoCard() {
    return photoCard;
  }

  public void setPhotoCard(boolean photoCard) {
    this.photoCard = photoCard;
  }

  public void setMaxEmbossingLineLength(int maxEmbossingLineLength) {
    this.maxEmbossingLineLength = maxEmbossingLineLength;
  }

  public int getMaxEmbossingLineLength() {
    return maxEmbossingLineLength;
  }

  @Override
  public Object getId() {
    return this.getPlasticTypeID();
  }

  @Override
  public String getText() {
    // The label is the raw description with no code lookup, and it is null if unset.
    return this.getPlasticTypeDescription();
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public boolean isDefault() {
    return this.isPlasticTypeDefault();
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  public String getApplicableForBusinessProductType() {
    return applicableForBusinessProductType;
  }

  public void setApplicableForBusinessProductType(String applicableForBusinessProductType) {
    this.applicableForBusinessProductType = applicableForBusinessProductType;
  }

  @Override
  public int hashCode() {
    // The hash works out to 31 + plasticTypeID.hashCode(), or 31 when the ID is null, which keeps
    // it consistent with equals using only the ID.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((plasticTypeID == null) ? 0 : plasticTypeID.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Because classes are compared exactly, a subclass instance never equals a Plastictype, even
    // with the same ID.
    if (getClass() != obj.getClass()) {
      return false;
    }
    Plastictype other = (Plastictype) obj;
    // Two instances whose IDs are both null count as equal.
    if (plasticTypeID == null) {
      if (other.plasticTypeID != null) {
        return false;
      }
    }
    else if (!plasticTypeID.equals(other.plasticTypeID)) {
      return false;
    }
    return true;
  }

}
