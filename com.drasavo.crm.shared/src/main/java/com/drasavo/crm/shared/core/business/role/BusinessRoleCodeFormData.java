/*
 * Form data for editing a business role code, extending the dependent code form data with three
 * Boolean fields: mandatory, unique and applicable for permission. Each getter fetches its field
 * instance by class, so the nested field classes serve as lookup keys.
 */
package com.drasavo.crm.shared.core.business.role;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormData;

public class BusinessRoleCodeFormData extends DependentCodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * These field values are Boolean objects and can be null when unset, unlike the primitive flags
   * of BusinessRoleCodeRow.
   */
  public static class Mandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Mandatory getMandatory() {
    return getFieldByClass(Mandatory.class);
  }

  public static class Unique extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Unique getUnique() {
    return getFieldByClass(Unique.class);
  }

  public static class ApplicableForPermission extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ApplicableForPermission getApplicableForPermission() {
    return getFieldByClass(ApplicableForPermission.class);
  }
}
