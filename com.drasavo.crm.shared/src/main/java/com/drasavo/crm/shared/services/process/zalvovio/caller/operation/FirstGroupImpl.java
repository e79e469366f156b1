/*
 * Contact policy that shows both name and last name but makes neither editable nor mandatory, so
 * getName and getLastname return their input unchanged while every edit and mandatory check
 * answers false.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.operation;

public class FirstGroupImpl extends AbstractContactOperation {

  private static final long serialVersionUID = 7207245131281654852L;

  @Override
  public boolean isShowName() {
    return true;
  }

  @Override
  public boolean isShowLastname() {
    return true;
  }

  @Override
  public boolean isEditName() {
    return false;
  }

  @Override
  public boolean isEditLastname() {
    return false;
  }

  @Override
  public boolean isMandatoryName() {
    return false;
  }

  @Override
  public boolean isMandatoryLastname() {
    return false;
  }

}
