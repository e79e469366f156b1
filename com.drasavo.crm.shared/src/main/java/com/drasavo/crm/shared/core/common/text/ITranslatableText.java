package com.drasavo.crm.shared.core.common.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * A text that is translated when shown, into the language asked for.
 */
public interface ITranslatableText extends Serializable {

  /**
   * languageUid may be null; both implementations here then fall back.
   */
  String translate(Uid languageUid);
}
