/*
 * Form data with two value fields, OldCompany and NewCompany, each holding one CompanyKey; each
 * getter looks up its field's instance by class, and either value is null until set.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MergeCompanyFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public NewCompany getNewCompany() {
    return getFieldByClass(NewCompany.class);
  }

  public class NewCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public OldCompany getOldCompany() {
    return getFieldByClass(OldCompany.class);
  }

  public class OldCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }
}
