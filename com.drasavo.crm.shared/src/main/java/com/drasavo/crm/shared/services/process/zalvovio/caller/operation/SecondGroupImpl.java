/*
 * Contact policy in which every flag is false, so getName and getLastname always return null
 * whatever value is passed, and nothing is editable or mandatory.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.operation;

public class SecondGroupImpl extends AbstractContactOperation {

  private static final long serialVersionUID = -3329960949326554533L;

  @Override
  public boolean isShowName() {
    return false;
  }

  @Override
  public boolean isShowLastname() {
    return false;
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
