/*
 * Defines the SQL-backed code type for series pattern instances, which has a fixed ID and display
 * text.
 */
package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Series Pattern Instance codes.
 */
public class SeriesPatternInstanceCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed ID of this code type; Uids of codes in this type pair a code ID with the type class.
   */
  public static final long ID = 119528L;

  @Override
  public String getConfiguredText() {
    return "Series Pattern Instance";
  }
}
