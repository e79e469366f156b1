package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyPersonRoleCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public DependingOn getDependingOn() {
    return getFieldByClass(DependingOn.class);
  }

  public class DependingOn extends AbstractValueFieldData<Object[]> {
    private static final long serialVersionUID = 1L;
  }

  public UseInDisplayName getUseInDisplayName() {
    return getFieldByClass(UseInDisplayName.class);
  }

  public class UseInDisplayName extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
