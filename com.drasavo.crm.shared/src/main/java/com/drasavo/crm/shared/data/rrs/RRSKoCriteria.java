/*
 * Serializable, JAXB-mapped pair made of a flag telling whether KO criteria exist and a text
 * holding them. The no-argument constructor starts with false and null, and the two-argument
 * constructor sets both at once.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Data object for transferring KO criteria
 */
@XmlRootElement
public class RRSKoCriteria implements Serializable {
  private static final long serialVersionUID = 1L;
  private boolean koCriteriaExisting;
  private String koCriteria;

  /**
   * JAXB needs this no-argument constructor to create instances while unmarshalling.
   */
  public RRSKoCriteria() {
    this.koCriteriaExisting = false;
    this.koCriteria = null;
  }

  /**
   * Stores both values as given; nothing links the flag to the text, so true with a null text, or
   * false with a text, is accepted.
   */
  public RRSKoCriteria(boolean koCriteriaExisting, String koCriteria) {
    this.koCriteriaExisting = koCriteriaExisting;
    this.koCriteria = koCriteria;
  }

  public void setKoCriteriaExisting(boolean koCriteriaExisting) {
    this.koCriteriaExisting = koCriteriaExisting;
  }

  public boolean isKoCriteriaExisting() {
    return koCriteriaExisting;
  }

  public void setKoCriteria(String koCriteria) {
    this.koCriteria = koCriteria;
  }

  public String getKoCriteria() {
    return koCriteria;
  }
}
