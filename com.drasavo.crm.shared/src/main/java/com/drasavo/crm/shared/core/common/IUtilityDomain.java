package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.report.placeholder.IPlaceholderParser;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderFormatter;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Shared part of the utility domain.
 */
public interface IUtilityDomain extends IDomain {

  /**
   * cuts the string values of the form data's fields down to the maximal length the database stores
   */
  void checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(AbstractFormData formData);

  /**
   * Reporting placeholders get a formatter and a parser from here. UtilityDomainSupport builds a
   * new instance on every call, so callers don't share one.
   */
  PlaceholderFormatter createReportingPlaceholderFormatter();

  IPlaceholderParser createReportingPlaceholderParser();
}
