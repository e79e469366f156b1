package com.drasavo.crm.shared.core.configuration.code;

/**
 * Marketing promotional item code form param.
 */
public class MarketingPromotionalItemCodeFormParam extends CodeFormParam {
  /**
   * Adds no fields; the distinct type selects the matching service methods.
   */
  private static final long serialVersionUID = 1L;
}
