/*
 * Search parameter for the external table; adds nothing to its base.
 */
package com.drasavo.crm.shared.core.company.targetplan;

public class ExternalNetworkPersonToCompanyTablePageParam extends AbstractNetworkPersonToCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
}
