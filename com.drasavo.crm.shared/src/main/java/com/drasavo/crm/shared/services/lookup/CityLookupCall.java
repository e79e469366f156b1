/*
 * Lookup call resolved by ICityLookupService that carries an array of excluded country ISO codes,
 * which its setter keeps non-empty.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CityLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CityLookupCall.class);
  private static final long serialVersionUID = 1L;
  /**
   * Starts as a one-element array holding an empty string, the same value the setter falls back
   * to.
   */
  private String[] excludedCountriesIsoCodes = new String[] { "" };

  public String[] getExcludedCountriesIsoCodes() {
    return excludedCountriesIsoCodes;
  }

  public void setExcludedCountriesIsoCodes(String[] excludedCountriesIsoCodes) {
    // A null or zero-length argument is replaced by a fresh one-element array with an empty
    // string, so the getter never returns null or an empty array.
    if (excludedCountriesIsoCodes != null && excludedCountriesIsoCodes.length > 0) {
      this.excludedCountriesIsoCodes = excludedCountriesIsoCodes;
    }
    else {
      this.excludedCountriesIsoCodes = new String[] { "" };
    }
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICityLookupService.class;
  }
}
