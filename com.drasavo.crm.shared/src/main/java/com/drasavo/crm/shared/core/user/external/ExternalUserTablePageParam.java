/*
 * Empty serializable parameter passed when loading the external user table.
 */
package com.drasavo.crm.shared.core.user.external;

import java.io.Serializable;

public class ExternalUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
