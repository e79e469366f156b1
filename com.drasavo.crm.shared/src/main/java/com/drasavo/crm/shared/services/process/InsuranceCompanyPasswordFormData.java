/*
 * Holds the data of a form for one insurance company password. Four value field-data inner classes
 * hold the name, the password, its confirmation and an activation flag. Two plain bean properties
 * sit beside them: a saved flag and a record number. Each field getter finds its inner-class
 * instance through getFieldByClass, so callers read and write values through the returned object
 * rather than through this class.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class InsuranceCompanyPasswordFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Primitive boolean, so it reads false until setPasswordSaved(true) runs, and it can never be
   * null.
   */
  private boolean m_passwordSaved;

  public InsuranceCompanyPasswordFormData() {
  }

  @BsiCaseBeanProperty
  public boolean isPasswordSaved() {
    return m_passwordSaved;
  }

  @BsiCaseBeanProperty
  public void setPasswordSaved(boolean passwordSaved) {
    m_passwordSaved = passwordSaved;
  }

  /**
   * A Long object rather than a long, so it starts as null and can be set back to null.
   */
  private Long m_insuranceCompanyPasswordNr;

  @BsiCaseBeanProperty
  public Long getInsuranceCompanyPasswordNr() {
    return m_insuranceCompanyPasswordNr;
  }

  @BsiCaseBeanProperty
  public void setInsuranceCompanyPasswordNr(Long insuranceCompanyPasswordNr) {
    m_insuranceCompanyPasswordNr = insuranceCompanyPasswordNr;
  }

  public InsuranceName getInsuranceName() {
    return getFieldByClass(InsuranceName.class);
  }

  public ConfirmPassword getConfirmPassword() {
    return getFieldByClass(ConfirmPassword.class);
  }

  public Password getPassword() {
    return getFieldByClass(Password.class);
  }

  public Activate getActivate() {
    return getFieldByClass(Activate.class);
  }

  public class InsuranceName extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ConfirmPassword extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Password extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Activate extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
