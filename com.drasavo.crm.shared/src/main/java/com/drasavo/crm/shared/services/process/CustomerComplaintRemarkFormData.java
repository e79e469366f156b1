/*
 * Carries a single remark as three field holders: a date, a user id as a Long and a text, each
 * fetched through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CustomerComplaintRemarkFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Date getDate() {
    return getFieldByClass(Date.class);
  }

  /**
   * The nested class is named Date and hides java.util.Date inside this file, so its value type
   * has to be written fully qualified.
   */
  public class Date extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public class User extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Text getText() {
    return getFieldByClass(Text.class);
  }

  public class Text extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
