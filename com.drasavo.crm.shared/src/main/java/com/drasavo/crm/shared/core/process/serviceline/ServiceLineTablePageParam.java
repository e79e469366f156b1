/*
 * Serializable parameter holder with no fields, so an instance carries no values.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import java.io.Serializable;

public class ServiceLineTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
