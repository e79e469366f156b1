/*
 * Contact policy that shows and allows editing of both name and last name and makes only the last
 * name mandatory; getName and getLastname pass values through unchanged.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.operation;

public class ThirdGroupImpl extends AbstractContactOperation {

  private static final long serialVersionUID = 1189628595198643601L;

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
    return true;
  }

  @Override
  public boolean isEditLastname() {
    return true;
  }

  @Override
  public boolean isMandatoryName() {
    return false;
  }

  @Override
  public boolean isMandatoryLastname() {
    return true;
  }

}
