/*
 * Flat java.security.BasicPermission named "GwGErhoehteRisikenDatumPermission" with no record
 * data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class GwGErhoehteRisikenDatumPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public GwGErhoehteRisikenDatumPermission() {
    super("GwGErhoehteRisikenDatumPermission");
  }
}
