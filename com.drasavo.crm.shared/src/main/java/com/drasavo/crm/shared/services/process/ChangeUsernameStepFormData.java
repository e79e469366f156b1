/*
 * Extends AbstractZalvovioFormData with the data of a username change step: a Long name id, a
 * String client id and the old and new e-mail addresses. Each is kept in a value field data object
 * looked up with getFieldByClass. The two addresses are plain Strings, so no format check or
 * comparison between them happens here.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChangeUsernameStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ClientId getClientId() {
    return getFieldByClass(ClientId.class);
  }

  public OldEMail getOldEMail() {
    return getFieldByClass(OldEMail.class);
  }

  public NewEMail getNewEMail() {
    return getFieldByClass(NewEMail.class);
  }

  public class Name extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ClientId extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class OldEMail extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class NewEMail extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
