/*
 * Empty serializable parameter type with only a serial version.
 */
package com.drasavo.crm.shared.core.employee;

import java.io.Serializable;

public class PrivateAddressTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
