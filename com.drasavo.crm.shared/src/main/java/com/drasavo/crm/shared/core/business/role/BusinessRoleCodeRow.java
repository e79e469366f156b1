/*
 * Code row for a business role that adds three flags to the dependent code row: mandatory, unique
 * and applicable for permission. BusinessRoleCode reads them through its row.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeRow;

/**
 * Code row of a business role (dependent on the business types) with its flags.
 */
public class BusinessRoleCodeRow extends DependentCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * As primitive booleans, the flags read false when a loader never sets them.
   */
  private boolean m_mandatory;
  private boolean m_unique;
  private boolean m_applicableForPermission;

  public boolean isMandatory() {
    return m_mandatory;
  }

  public void setMandatory(boolean mandatory) {
    m_mandatory = mandatory;
  }

  public boolean isUnique() {
    return m_unique;
  }

  public void setUnique(boolean unique) {
    m_unique = unique;
  }

  public boolean isApplicableForPermission() {
    return m_applicableForPermission;
  }

  public void setApplicableForPermission(boolean applicableForPermission) {
    m_applicableForPermission = applicableForPermission;
  }
}
