/*
 * Declares the server-side service contract for businesses: the form lifecycle (prepare, create,
 * check, flat load and store, removal) and separate load and store pairs for each form section.
 * Every load method takes a BusinessFormParam and the AbstractFormData it fills; every store
 * method takes only the form data. Most methods declare ProcessingException, but the four query
 * helpers (subselect, type lookup, key lookup and SWOT condition) do not.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessStatusKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IBusinessBaseService extends IServerService {

  /**
   * Varargs, so a call may pass one key, several, or none.
   */
  void setNotifications(BusinessKey... businessKey) throws ProcessingException;

  String ensureUniqueBusinessShortName(String businessShortName) throws ProcessingException;

  void prepareCreate(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike the section loaders, loadFlat and storeFlat return form data instead of void.
   */
  AbstractFormData loadFlat(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

  /**
   * Two removal overloads; the second adds a force flag ahead of the keys.
   */
  void remove(BusinessKey... businessKey) throws ProcessingException;

  void remove(boolean force, BusinessKey... businessKey) throws ProcessingException;

  void loadCustomFormFieldData(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  void loadWinnerTable(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeWinnerTable(AbstractFormData formData) throws ProcessingException;

  void check(AbstractFormData formData) throws ProcessingException;

  void checkTicket(BusinessKey businessKey, Uid taskPhaseUid) throws ProcessingException;

  String getMainBusinessVariantNo(BusinessKey businessKey) throws ProcessingException;

  /**
   * Takes a second business key, excludeAncestor, next to the starting business.
   */
  Set<BusinessKey> getDescendantBusinesses(BusinessKey businessKey, BusinessKey excludeAncestor) throws ProcessingException;

  void loadDeliveryTable(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeDeliveryTable(AbstractFormData formData) throws ProcessingException;

  void loadProductTable(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeProductTable(AbstractFormData formData) throws ProcessingException;

  void loadRoleTable(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeRoleTable(AbstractFormData formData) throws ProcessingException;

  void storeSalesManager(AbstractFormData formData) throws ProcessingException;

  void storeProjectManager(AbstractFormData formData) throws ProcessingException;

  void storeCustomer(AbstractFormData formData) throws ProcessingException;

  /**
   * Builds a QL select on the given query builder for use as a subselect.
   */
  QL.ISelectStatement getSubselectBusinessForUserNr(IQueryBuilder qb);

  Uid getBusinessTypeUid(BusinessKey businessKey);

  BusinessKey getBusinessKey(BusinessStatusKey businessStatusKey);

  void loadNewType(BusinessFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeNewType(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns a QL condition built against the supplied CoreBinds from a SWOT type, search token,
   * object type and business key.
   */
  QL.ICondition createHasSWOTAttributeSqlConstraint(CoreBinds binds, Uid swotTypeUid, AttributeValueKey searchTokenKey, Uid objectTypeUid, BusinessKey businessKey);
}
