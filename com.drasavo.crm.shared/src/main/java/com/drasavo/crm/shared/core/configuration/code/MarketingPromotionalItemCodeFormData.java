/*
 * Form data of a marketing promotional item code: adds to the general code form data a Long count
 * of available items and BigDecimal costs, each found by class in the form data.
 */
package com.drasavo.crm.shared.core.configuration.code;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Marketing promotional item code form data.
 */
public class MarketingPromotionalItemCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public AvailableItems getAvailableItems() {
    return getFieldByClass(AvailableItems.class);
  }

  public Costs getCosts() {
    return getFieldByClass(Costs.class);
  }

  public class AvailableItems extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Costs extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }
}
