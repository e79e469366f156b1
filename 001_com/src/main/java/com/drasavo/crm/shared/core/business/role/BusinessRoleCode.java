package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCode;

/**
 * Business role (customer, competitor, ...): its value is the role type (who may take the role), it
 * applies to the business types it depends on.
 */
public class BusinessRoleCode extends CoreCode implements IDependentCode {
  private static final long serialVersionUID = 1L;

  public BusinessRoleCode(BusinessRoleCodeRow row) {
    super(row);
  }

  @Override
  protected BusinessRoleCodeRow getRow() {
    return (BusinessRoleCodeRow) super.getRow();
  }

  public boolean isMandatory() {
    return getRow().isMandatory();
  }

  public boolean isUnique() {
    return getRow().isUnique();
  }

  public boolean isApplicableForPermission() {
    return getRow().isApplicableForPermission();
  }

  /**
   * @return true if the role applies to the business type: it depends on it or on no type at all
   */
  @Override
  public boolean implies(Uid businessTypeUid) {
    Uid[] dependingOn = getRow().getDependingOn();
    if (dependingOn == null || dependingOn.length == 0) {
      return true;
    }
    for (Uid uid : dependingOn) {
      if (uid.equals(businessTypeUid)) {
        return true;
      }
    }
    return false;
  }
}
