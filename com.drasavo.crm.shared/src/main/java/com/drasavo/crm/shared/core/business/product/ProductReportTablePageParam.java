/*
 * Product report page parameter that adds nothing to the inherited base.
 */
package com.drasavo.crm.shared.core.business.product;

import java.io.Serializable;

public class ProductReportTablePageParam extends AbstractProductReportTablePageParam {
  private static final long serialVersionUID = 1L;
}
