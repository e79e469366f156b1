/*
 * Serializable result of a hit-list query, with one block each for ZEK, Deltavista and GWG. Each
 * block has a requested flag, a no-hits flag and an untyped Object[][] result table. Two further
 * fields flag whether a detail check is needed and carry error rows. All fields start false or
 * null and are only set through setters.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import java.io.Serializable;

public class RrsGetHitlistOutput implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Nothing in this class ties the requested flag, the no-hits flag and the result table together,
   * so readers should check each one instead of inferring one from another.
   */
  private boolean zekRequested;

  private boolean noZekHits;

  /**
   * Row and column layout is not defined here; the table is stored and returned as given, without
   * copying.
   */
  private Object[][] zekResults;

  private boolean deltavistaRequested;

  private boolean noDeltavistaHits;

  private Object[][] deltavistaResults;

  private boolean gwgRequested;

  private boolean noGwgHits;

  private Object[][] gwgResults;

  /**
   * Tells the caller whether a follow-up detail lookup is expected after this hit list.
   */
  private boolean checkRatingDetailsNeeded;

  /**
   * Null until set; like the result tables, it is kept by reference.
   */
  private Object[][] errorItems;

  public boolean isZekRequested() {
    return zekRequested;
  }

  public void setZekRequested(boolean present) {
    this.zekRequested = present;
  }

  public boolean isNoZekHits() {
    return noZekHits;
  }

  public void setNoZekHits(boolean noZekHits) {
    this.noZekHits = noZekHits;
  }

  public Object[][] getZekResults() {
    return zekResults;
  }

  public void setZekResults(Object[][] zekResults) {
    this.zekResults = zekResults;
  }

  public boolean isDeltavistaRequested() {
    return deltavistaRequested;
  }

  public void setDeltavistaRequested(boolean present) {
    this.deltavistaRequested = present;
  }

  public boolean isNoDeltavistaHits() {
    return noDeltavistaHits;
  }

  public void setNoDeltavistaHits(boolean noDeltavistaHits) {
    this.noDeltavistaHits = noDeltavistaHits;
  }

  public Object[][] getDeltavistaResults() {
    return deltavistaResults;
  }

  public void setDeltavistaResults(Object[][] deltavistaResults) {
    this.deltavistaResults = deltavistaResults;
  }

  public boolean isGwgRequested() {
    return gwgRequested;
  }

  public void setGwgRequested(boolean present) {
    this.gwgRequested = present;
  }

  public boolean isNoGwgHits() {
    return noGwgHits;
  }

  public void setNoGwgHits(boolean noGwgHits) {
    this.noGwgHits = noGwgHits;
  }

  public Object[][] getGwgResults() {
    return gwgResults;
  }

  public void setGwgResults(Object[][] gwgResults) {
    this.gwgResults = gwgResults;
  }

  public boolean isCheckRatingDetailsNeeded() {
    return checkRatingDetailsNeeded;
  }

  public void setCheckRatingDetailsNeeded(boolean checkRatingDetailsNeeded) {
    this.checkRatingDetailsNeeded = checkRatingDetailsNeeded;
  }

  public Object[][] getErrorItems() {
    return errorItems;
  }

  public void setErrorItems(Object[][] errorItems) {
    this.errorItems = errorItems;
  }

}
