/*
 * Form parameter of a country code; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Country code form param.
 */
public class CountryCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
