package com.drasavo.crm.shared.core.configuration.code;

/**
 * Parameters of the code form.
 */
public class CodeFormParam extends AbstractCodeFormParam {
  /**
   * No members of its own; CurrencyCodeFormParam extends it.
   */
  private static final long serialVersionUID = 1L;
}
