/*
 * Holds three value fields for a login-step reset form: Name as a Long, and ClientId and EMail as
 * Strings. Each is reached by class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ResetLoginStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each getter returns the field-data object, not its value, so the value itself is read and
   * written through that object's getValue and setValue.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ClientId getClientId() {
    return getFieldByClass(ClientId.class);
  }

  public EMail getEMail() {
    return getFieldByClass(EMail.class);
  }

  public class Name extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EMail extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
