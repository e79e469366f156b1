/*
 * Lets callers set the root domain key of a case summary preview.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.IDomainKey;
public interface ICaseSummaryPreviewObjectFacade {
  void setRootKey(IDomainKey rootKey);
}
