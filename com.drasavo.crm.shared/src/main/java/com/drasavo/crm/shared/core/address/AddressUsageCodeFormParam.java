/*
 * Parameter for loading or preparing an address usage code form; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class AddressUsageCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
