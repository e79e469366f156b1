/*
 * Form data for editing a company person role code. It adds to the dependent code form data a
 * Boolean field for whether the role is used in display names, which getUseInDisplayName finds by
 * its field class.
 */
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyPersonRoleCodeFormData extends DependentCodeFormData {
  private static final long serialVersionUID = 1L;

  public UseInDisplayName getUseInDisplayName() {
    return getFieldByClass(UseInDisplayName.class);
  }

  public class UseInDisplayName extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
