/*
 * Serializable parameter object for the business pipeline page, with no fields.
 */
package com.drasavo.crm.shared.core.business;

import java.io.Serializable;

public class BusinessPipelineTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
