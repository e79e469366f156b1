/*
 * Form data for editing a company type code. It extends the generic code form data with seven
 * Boolean fields whose names match the flags of the company type code row, plus a Uid field for
 * the default person role. Each getter looks up its field by class with getFieldByClass. The field
 * classes are inner classes, so each instance belongs to one form data object.
 */
package com.drasavo.crm.shared.core.company.code;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyTypeCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The lookup by class finds the one field instance of that type that this form data holds.
   */
  public BankConnection getBankConnection() {
    return getFieldByClass(BankConnection.class);
  }

  /**
   * Boolean value field; its value may be null when unset, unlike the primitive flags on the row.
   */
  public class BankConnection extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultPersonRole getDefaultPersonRole() {
    return getFieldByClass(DefaultPersonRole.class);
  }

  /**
   * Holds the identifier of the default person role.
   */
  public class DefaultPersonRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public FinancialData getFinancialData() {
    return getFieldByClass(FinancialData.class);
  }

  public class FinancialData extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public GroupStructure getGroupStructure() {
    return getFieldByClass(GroupStructure.class);
  }

  public class GroupStructure extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public InstalledBase getInstalledBase() {
    return getFieldByClass(InstalledBase.class);
  }

  public class InstalledBase extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Logo getLogo() {
    return getFieldByClass(Logo.class);
  }

  public class Logo extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Marketing getMarketing() {
    return getFieldByClass(Marketing.class);
  }

  public class Marketing extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public TargetPlan getTargetPlan() {
    return getFieldByClass(TargetPlan.class);
  }

  public class TargetPlan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
