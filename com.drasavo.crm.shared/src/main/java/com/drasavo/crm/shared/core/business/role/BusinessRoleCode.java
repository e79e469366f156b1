package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCode;

/**
 * Business role (customer, competitor, ...): its value is the role type (who may take the role), it
 * applies to the business types it depends on.
 */
public class BusinessRoleCode extends DependentCode {
  private static final long serialVersionUID = 1L;

  public BusinessRoleCode(BusinessRoleCodeRow row) {
    super(row);
  }

  @Override
  protected BusinessRoleCodeRow getRow() {
    return (BusinessRoleCodeRow) super.getRow();
  }

  /**
   * The flags are read from the row on every call, so they always match the row this code was
   * built from.
   */
  public boolean isMandatory() {
    return getRow().isMandatory();
  }

  public boolean isUnique() {
    return getRow().isUnique();
  }

  public boolean isApplicableForPermission() {
    return getRow().isApplicableForPermission();
  }
}
