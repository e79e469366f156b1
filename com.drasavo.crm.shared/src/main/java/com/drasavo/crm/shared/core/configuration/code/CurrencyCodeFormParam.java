package com.drasavo.crm.shared.core.configuration.code;

/**
 * Currency code form param.
 */
public class CurrencyCodeFormParam extends CodeFormParam {
  /**
   * No members of its own; it only types the currency code form.
   */
  private static final long serialVersionUID = 1L;
}
