/*
 * Field data for a search form over internal companies: a company name text field and a company
 * state box. Neither has a getter declared here.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyInternSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyStateBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }
}
