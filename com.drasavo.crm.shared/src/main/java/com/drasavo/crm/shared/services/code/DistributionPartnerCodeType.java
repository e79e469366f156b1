/*
 * Overrides only the id of AbstractDistributionPartnerCodeType, returning the fixed String
 * "LONG_WITH_KEY".
 */
package com.drasavo.crm.shared.services.code;

public class DistributionPartnerCodeType extends AbstractDistributionPartnerCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    return "LONG_WITH_KEY";
  }

}
