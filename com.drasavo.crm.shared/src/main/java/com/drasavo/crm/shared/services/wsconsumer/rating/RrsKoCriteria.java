/*
 * Pairs a flag with a text value, both set together by the only constructor and changeable
 * afterwards through the setters.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import java.io.Serializable;

public class RrsKoCriteria implements Serializable {
  private static final long serialVersionUID = 1L;

  private boolean koCriteriaExisting;
  private String koCriteria;

  /**
   * No no-arg constructor exists, so every instance starts with both values supplied; nothing
   * checks that the text matches the flag.
   */
  public RrsKoCriteria(boolean koCriteriaExisting, String koCriteria) {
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
