/*
 * Holds the policy for whether a contact's first name and last name are shown, editable and
 * mandatory. Each subclass fixes these answers through the abstract flag getters. getName and
 * getLastname read the matching show flag and pass the given value through or blank it out.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.operation;

import java.io.Serializable;

public abstract class AbstractContactOperation implements Serializable {

  private static final long serialVersionUID = -6931205126691919067L;
  protected boolean showName;
  protected boolean editName;
  protected boolean mandatoryName;
  protected boolean showLastname;
  protected boolean editLastname;
  protected boolean mandatoryLastname;

  public abstract boolean isShowName();

  public abstract boolean isEditName();

  public abstract boolean isMandatoryName();

  public abstract boolean isShowLastname();

  public abstract boolean isEditLastname();

  public abstract boolean isMandatoryLastname();

  public String getName(String value) {
    return getValue(value, isShowName());
  }

  public String getLastname(String value) {
    return getValue(value, isShowLastname());
  }

  /**
   * Returns the value unchanged when isToShow is true, otherwise null, so a null result can mean
   * either a hidden field or a null input.
   */
  private String getValue(String value, boolean isToShow) {
    if (isToShow) {
      return value;
    }
    return null;
  }

}
