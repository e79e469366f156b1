/*
 * Resolves the current server session's currency into display text for text variables.
 */
package com.drasavo.crm.server.core.common.text;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.common.text.AbstractTextVariableService;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyCodeType;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class TextVariableService extends AbstractTextVariableService {

  /**
   * Looks up the session's currency uid in CurrencyCodeType and returns that code's text. If no
   * code matches the uid, the result is null rather than an exception.
   */
  public String getUserCurrency() {
    ICode<?> code = CODES.getCodeType(CurrencyCodeType.class).getCode(AbstractCoreServerSession.get().getCurrencyUid());
    return code != null ? code.getText() : null;
  }

}
