package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IBusinessRoleRatingItemFacade {
  IBusinessRoleRatingItemFacade addItem();

  void setCategoryUid(Uid uid);

  void setRatingUid(Uid uid);
}
