package com.drasavo.crm.shared.core.business.facade;

import java.util.List;
import java.util.Date;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
public interface IBusinessObjectFacade {
  List<Object> getAttributeBeans();

  BusinessKey getBusinessKey();

  void getBusinessTypeUid();

  void setBusinessTypeUid(Uid uid);

  void setSalesManagerUserKey(UserKey userKey);

  void setProjectManagerUserKey(UserKey userKey);

  void setSubject(String arg);

  void setCurrencyUid(Uid uid);

  void setExchangeDate(Date date);

  void setPeriodOfSaleFrom(Date date);

  void setFollowUpDate(Date date);

  void setTax(BigDecimal bigDecimal);

  void setNetPrice(BigDecimal bigDecimal);

  void setCustomerKey(PersonKey personKey);

  void setStatusUid(Uid uid);

  void setProbabilityOwnUid(Uid uid);

  void setProbabilityRealisationUid(Uid uid);

  Object getProductItems();

  void setActionKey(ActionKey actionKey);

  void setBusinessKey(BusinessKey businessKey);

  Object getRoleItems();

  UserKey getSalesManagerUserKey();

  UserKey getProjectManagerUserKey();

  void setPeriodOfSaleTo(Object arg);
}
