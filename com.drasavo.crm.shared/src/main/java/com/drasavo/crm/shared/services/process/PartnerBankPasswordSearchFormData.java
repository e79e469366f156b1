/*
 * Holds the two search criteria for partner bank passwords, ClientID and GSSIID, each in a nested
 * holder reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class PartnerBankPasswordSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public GSSIID getGSSIID() {
    return getFieldByClass(GSSIID.class);
  }

  /**
   * Typed Long here, while PartnerBankPasswordFormData keeps ClientID as a String, so a value must
   * be converted when it moves between the two.
   */
  public class ClientID extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class GSSIID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

}
