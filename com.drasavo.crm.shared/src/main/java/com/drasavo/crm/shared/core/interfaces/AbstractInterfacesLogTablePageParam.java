/*
 * Empty serializable parameter object that carries no values, only its type.
 */
package com.drasavo.crm.shared.core.interfaces;

import java.io.Serializable;

public class AbstractInterfacesLogTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
