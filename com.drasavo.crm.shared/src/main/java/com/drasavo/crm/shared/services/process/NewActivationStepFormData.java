/*
 * Holds the activation step's data. Whether mail is disabled and which codes are disabled are bean
 * properties. The name, client id, old and new status uids, e-mail option choice, e-mail address
 * and e-mail list are value field data objects looked up by class. The e-mail list is a single
 * String value, not an array.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class NewActivationStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * A Boolean object, so null (not set) is distinct from false; check for null before unboxing.
   */
  private Boolean m_disabledMail;
  /**
   * The setter stores the caller's array reference without copying it, so later changes to that
   * array show through the getter.
   */
  private Long[] m_disabledCodes;

  @BsiCaseBeanProperty
  public Boolean getDisabledMail() {
    return m_disabledMail;
  }

  @BsiCaseBeanProperty
  public void setDisabledMail(Boolean disabledMail) {
    this.m_disabledMail = disabledMail;
  }

  @BsiCaseBeanProperty
  public Long[] getDisabledCodes() {
    return m_disabledCodes;
  }

  @BsiCaseBeanProperty
  public void setDisabledCodes(Long[] disabledCodes) {
    this.m_disabledCodes = disabledCodes;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ClientId getClientId() {
    return getFieldByClass(ClientId.class);
  }

  public StatusOldUid getStatusOldUid() {
    return getFieldByClass(StatusOldUid.class);
  }

  public StatusNewUid getStatusNewUid() {
    return getFieldByClass(StatusNewUid.class);
  }

  public ChooseEmailOptionGroup getChooseEmailOptionGroup() {
    return getFieldByClass(ChooseEmailOptionGroup.class);
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  public EMailList getEMailList() {
    return getFieldByClass(EMailList.class);
  }

  /**
   * Despite its name, this field holds a Long value, not text.
   */
  public class Name extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ClientId extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class StatusOldUid extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class StatusNewUid extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Boolean, so besides true and false the value may be null when it is unset.
   */
  public class ChooseEmailOptionGroup extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class Email extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class EMailList extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
