/*
 * Form data of a business status code: the generic code fields of CodeFormData plus two values of
 * its own, the Uids the status depends on and a primary process id as text.
 */
package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class BusinessStatusCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Holds an array of Uids, so one field carries several dependencies at once.
   */
  public static class DependingOn extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * getFieldByClass finds the field instance by its class; the getters only delegate to it.
   */
  public DependingOn getDependingOn() {
    return getFieldByClass(DependingOn.class);
  }

  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }
}
