/*
 * Carries the data for setting a company password. It has String holders for ADVCustomerNumber,
 * company name, CompanyCodeName, Password and ConfirmPassword, and a Boolean Activate flag, each
 * reached via getFieldByClass. Two plain properties sit outside the holders: a company number and
 * a passwordSaved flag. Their getters and setters are marked BsiCaseBeanProperty.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanyPasswordFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A primitive boolean, so it starts false and cannot be null, while m_companyNr starts null
   * until setCompanyNr is called.
   */
  private boolean m_passwordSaved;
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public boolean isPasswordSaved() {
    return m_passwordSaved;
  }

  @BsiCaseBeanProperty
  public void setPasswordSaved(boolean passwordSaved) {
    this.m_passwordSaved = passwordSaved;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  public ADVCustomerNumber getADVCustomerNumber() {
    return getFieldByClass(ADVCustomerNumber.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public CompanyCodeName getCompanyCodeName() {
    return getFieldByClass(CompanyCodeName.class);
  }

  /**
   * Password and ConfirmPassword are separate holders, and nothing in this bean compares them. Any
   * check that they match must happen where they are filled or read.
   */
  public ConfirmPassword getConfirmPassword() {
    return getFieldByClass(ConfirmPassword.class);
  }

  public Password getPassword() {
    return getFieldByClass(Password.class);
  }

  public Activate getActivate() {
    return getFieldByClass(Activate.class);
  }

  public class ADVCustomerNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ADVCustomerNumber() {
    }
  }

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CompanyName() {
    }
  }

  public class CompanyCodeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CompanyCodeName() {
    }
  }

  public class ConfirmPassword extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ConfirmPassword() {
    }
  }

  public class Password extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Password() {
    }
  }

  /**
   * Boolean wrapper: an unset Activate reads as null, so it is neither true nor false until set.
   */
  public class Activate extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public Activate() {
    }
  }
}
