package com.drasavo.crm.shared.services.code;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Class to represent the id of a synonym code.
 * Using only the keyword as id is not specific enough, in case the same keyword is used in different workflows. Therefore,
 * Instances of this class will be used as key for the Synonym Codes.
 * The text of the synonym codes is the keyword.
 */
public class SynonymCodeId implements Serializable {
  /**
   * Used as a code key; equals and hashCode compare the synonym and uids, so two instances with the same
   * synonym and uids are equal keys.
   */
  private static final long serialVersionUID = 1L;

  /**
   * the actual keyword
   */
  private String synonym;

  /**
   * a list of workflow uids the keyword applies to
   */
  private List<Long> workflowUids;

  public SynonymCodeId() {
  }

  /**
   * The list is stored as passed, so later changes to the caller's list show up here.
   */
  public SynonymCodeId(String synonym, List<Long> workflowUids) {
    this.synonym = synonym;
    this.workflowUids = workflowUids;
  }

  /**
   * @return the synonym/keyword
   */
  public String getSynonym() {
    return synonym;
  }

  public void setSynonym(String synonym) {
    this.synonym = synonym;
  }

  public List<Long> getWorkflowUids() {
    return workflowUids;
  }

  public void setWorkflowUids(List<Long> workflowUids) {
    this.workflowUids = workflowUids;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SynonymCodeId other = (SynonymCodeId) obj;
    return Objects.equals(synonym, other.synonym) && Objects.equals(workflowUids, other.workflowUids);
  }

  @Override
  public int hashCode() {
    return Objects.hash(synonym, workflowUids);
  }
}
