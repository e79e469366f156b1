/*
 * Read and write access to a business held as form data. The business key, business type and the
 * two manager users have getters and setters, while the other scalar values are set-only.
 * Attribute beans are read as an array, and the product and role lists are reached through their
 * own facades. A caller adds products through getProductItems().addItem() and walks roles through
 * getRoleItems().getItems().
 */
package com.drasavo.crm.shared.core.business.facade;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Facade over the form data of a business.
 */
public interface IBusinessObjectFacade {

  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  Uid getBusinessTypeUid();

  void setBusinessTypeUid(Uid businessTypeUid);

  UserKey getSalesManagerUserKey();

  void setSalesManagerUserKey(UserKey salesManagerUserKey);

  UserKey getProjectManagerUserKey();

  void setProjectManagerUserKey(UserKey projectManagerUserKey);

  void setSubject(String subject);

  /**
   * Typed as ILegalEntityKey, so any legal entity kind fits. Role items carry their own customer
   * keys apart from this one.
   */
  void setCustomerKey(ILegalEntityKey customerKey);

  void setStatusUid(Uid statusUid);

  void setProbabilityOwnUid(Uid probabilityOwnUid);

  void setProbabilityRealisationUid(Uid probabilityRealisationUid);

  void setCurrencyUid(Uid currencyUid);

  void setExchangeDate(Date exchangeDate);

  void setPeriodOfSaleFrom(Date periodOfSaleFrom);

  void setPeriodOfSaleTo(Date periodOfSaleTo);

  void setFollowUpDate(Date followUpDate);

  void setTax(BigDecimal tax);

  void setNetPrice(BigDecimal netPrice);

  void setActionKey(ActionKey actionKey);

  AttributeBean[] getAttributeBeans();

  IBusinessProductItemsFacade getProductItems();

  IBusinessRoleItemsFacade getRoleItems();
}
