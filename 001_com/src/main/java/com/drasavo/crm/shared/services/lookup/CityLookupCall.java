package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class CityLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(CityLookupCall.class);
  private static final long serialVersionUID = 1L;
  /**
   * The default is a one-element array holding an empty string rather than an empty array, so the
   * service always gets at least one entry.
   */
  private String[] excludedCountriesIsoCodes = new String[] { "" };

  public String[] getExcludedCountriesIsoCodes() {
    return excludedCountriesIsoCodes;
  }

  /**
   * A null or empty array falls back to the one-element default, so the getter never returns null
   * or an empty array.
   */
  public void setExcludedCountriesIsoCodes(String[] excludedCountriesIsoCodes) {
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
