/*
 * Declares the case frame step code type, an SQL-backed code type over ICoreCode, with a fixed ID
 * and a fixed label.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Case Frame Step codes (maintained in the code table).
 */
public class CaseFrameStepCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 106269L;

  @Override
  public String getConfiguredText() {
    return "Case Frame Step";
  }
}
