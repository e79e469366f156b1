/*
 * Accessor contract over a business product object: it reads the business key and product uid, and
 * sets the business, product, currency and exchange date.
 */
package com.drasavo.crm.shared.core.business.product.facade;

import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
public interface IBusinessProductObjectFacade {
  BusinessKey getBusinessKey();

  Uid getProductUid();

  void setCurrencyUid(Uid uid);

  void setExchangeDate(Date date);

  void setProductUid(Uid uid);

  void setBusinessKey(BusinessKey businessKey);
}
