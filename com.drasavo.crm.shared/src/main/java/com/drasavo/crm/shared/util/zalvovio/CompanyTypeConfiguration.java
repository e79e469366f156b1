/*
 * Holds one company-type rule: a list of auth option strings plus domicile and form-K flags,
 * filled by ConverterUtility from parsed rule text or left at its defaults when no rule matches.
 */
package com.drasavo.crm.shared.util.zalvovio;

import java.util.ArrayList;
import java.util.List;

public class CompanyTypeConfiguration {

  /**
   * Starts as an empty list, so a rule with no options section reports no options rather than
   * null.
   */
  private List<String> authOptions = new ArrayList<String>();
  private boolean domicileCompany;
  private boolean requiredFormK;

  public List<String> getAuthOptions() {
    return authOptions;
  }

  public void setAuthOptions(List<String> authOptions) {
    this.authOptions = authOptions;
  }

  public boolean isDomicileCompany() {
    return domicileCompany;
  }

  public void setDomicileCompany(boolean domicileCompany) {
    this.domicileCompany = domicileCompany;
  }

  public boolean isRequiredFormK() {
    return requiredFormK;
  }

  public void setRequiredFormK(boolean requiredFormK) {
    this.requiredFormK = requiredFormK;
  }

}
