/*
 * Search parameter for the internal table; adds nothing to its base.
 */
package com.drasavo.crm.shared.core.company.targetplan;

public class InternalNetworkPersonToCompanyTablePageParam extends AbstractNetworkPersonToCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
}
