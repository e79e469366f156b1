/*
 * Empty parameter for the city table page; search criteria come through the form data passed with
 * it to ICityPageService.getCityTableData.
 */
package com.drasavo.crm.shared.core.address;

import java.io.Serializable;

public class CityTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
