/*
 * Holds the values of a form as Eclipse Scout form data for transfer between client and server. It
 * has three value fields, each an inner field-data class fetched through the base's
 * getFieldByClass: a String client id, a String address and a Boolean. A selected-client-id bean
 * property sits beside them and is not one of the fields.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class A280AddressesFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Plain property rather than a field entry, so it stays null until setSelectedClientId is
   * called.
   */
  private String m_selectedClientId;

  @BsiCaseBeanProperty
  public String getSelectedClientId() {
    return m_selectedClientId;
  }

  @BsiCaseBeanProperty
  public void setSelectedClientId(String selectedClientId) {
    m_selectedClientId = selectedClientId;
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public Activ getActiv() {
    return getFieldByClass(Activ.class);
  }

  public class ClientID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Address extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Activ extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }
}
