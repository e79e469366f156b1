package com.drasavo.crm.shared.core.report;

/**
 * Kind of a placeholder found in a template: it tells which source fills it.
 */
public enum ReportingPlaceholderType {
  /**
   * The order must match TYPE_CODES in ReportingPlaceholderUtility, which maps letters to
   * constants by ordinal.
   */
  ContributedVariable,
  CustomVariable,
  TableVariable,
  Template;

  /**
   * @return the name of the constant (for {@link #valueOf(String)})
   */
  public String getEnumName() {
    return name();
  }
}
