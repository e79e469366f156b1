/*
 * Holds the data of a partner bank password form: ClientID, GSSIID, DIP, Password and
 * ConfirmPassword as String holders reached through getFieldByClass, plus two bean properties
 * marked @BsiCaseBeanProperty. passwordNr is a Long that stays null until it is set, and
 * passwordSaved is a primitive that starts as false.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class PartnerBankPasswordFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Explicit no-argument constructor; it adds nothing to what the superclass constructor sets up.
   */
  public PartnerBankPasswordFormData() {
  }

  private Long m_passwordNr;

  @BsiCaseBeanProperty
  public Long getPasswordNr() {
    return m_passwordNr;
  }

  @BsiCaseBeanProperty
  public void setPasswordNr(Long passwordNr) {
    m_passwordNr = passwordNr;
  }

  private boolean m_passwordSaved;

  @BsiCaseBeanProperty
  public boolean isPasswordSaved() {
    return m_passwordSaved;
  }

  @BsiCaseBeanProperty
  public void setPasswordSaved(boolean passwordSaved) {
    m_passwordSaved = passwordSaved;
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public GSSIID getGSSIID() {
    return getFieldByClass(GSSIID.class);
  }

  public DIP getDIP() {
    return getFieldByClass(DIP.class);
  }

  public ConfirmPassword getConfirmPassword() {
    return getFieldByClass(ConfirmPassword.class);
  }

  public Password getPassword() {
    return getFieldByClass(Password.class);
  }

  public class ClientID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class GSSIID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class DIP extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class ConfirmPassword extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Password extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
}
