/*
 * Backs the business type code form on the server. It joins the generic code fields, handled by
 * ICodeBaseService, to a BsiUcBusiness entity keyed by the code uid. That entity holds the
 * customer role, price, end date, product and delivery configuration, capture plan, management
 * modes, ticket schemas and linking. prepareCreate either copies a template through load or fills
 * in defaults. Create and store both write the entity through storeBusinessTypeData, which adds
 * the row if it is missing, so a code without one gains it on its next store.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.business.BsiUcBusiness;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.business.code.BusinessConfigurationCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessManagementCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessPriceCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeFormData;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeFormParam;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessTypeCodeBaseService extends AbstractService implements IBusinessTypeCodeBaseService {

  @Override
  public void prepareCreate(BusinessTypeCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessTypeCodeFormData formData = (BusinessTypeCodeFormData) abstractFormData;
    // With a template uid, this class's load fills the form, so the template's business settings
    // are copied as well as its common fields.
    if (param.getTemplateCodeUid() != null) {
      // copy from template code
      BusinessTypeCodeFormParam loadParam = DomainRegistry.newFormParam(BusinessTypeCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);
      // nullify codeUid and childUid
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      // prepare standard set of properties for a new Business
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
      // The defaults are a company customer, a one-time price, many products and many deliveries,
      // a capture plan, and variable business and ticket management. The end date, project
      // activity group, ticket schemas and linking stay unset.
      formData.getCustomer().setValue(BusinessRoleTypeCodeType.CompanyCode.UID);
      formData.getPrice().setValue(BusinessPriceCodeType.OnceCode.UID);
      formData.getProduct().setValue(BusinessConfigurationCodeType.ManyCode.UID);
      formData.getDelivery().setValue(BusinessConfigurationCodeType.ManyCode.UID);
      formData.getCapturePlan().setValue(true);
      formData.getBusinessManagement().setValue(BusinessManagementCodeType.VariableCode.UID);
      formData.getTicketManagement().setValue(BusinessManagementCodeType.VariableCode.UID);
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessTypeCodeFormData formData = (BusinessTypeCodeFormData) abstractFormData;
    // The reload is held back so that it runs once, after storeBusinessTypeData has written the
    // entity.
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    // This must come after the generic create, because storeBusinessTypeData reads the code uid
    // from formData.
    storeBusinessTypeData(formData);
    CODES.reloadCodeType(BusinessTypeCodeType.class);
  }

  @Override
  public void load(BusinessTypeCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessTypeCodeFormData formData = (BusinessTypeCodeFormData) abstractFormData;
    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    // A code may have no BsiUcBusiness row. In that case the business fields keep whatever
    // formData already held.
    BsiUcBusiness ucBusiness = JPA.get(BsiUcBusiness.class, formData.getCodeUid());
    if (ucBusiness != null) {
      formData.getCustomer().setValue(ucBusiness.getCustomerRoleTypeUid());
      formData.getPrice().setValue(ucBusiness.getPriceUid());
      formData.getEndDate().setValue(ucBusiness.getEndDateUid());
      formData.getProduct().setValue(ucBusiness.getProductConfigurationUid());
      formData.getDelivery().setValue(ucBusiness.getDeliveryConfigurationUid());
      formData.getCapturePlan().setValue(ucBusiness.isHasCapturePlan());
      formData.getBusinessManagement().setValue(ucBusiness.getProjectManagementUid());
      formData.getProjectActivityGroup().setValue(ucBusiness.getProjectActivityUid());
      formData.getTicketManagement().setValue(ucBusiness.getTicketManagementUid());
      formData.getTicketPhaseSchema().setValue(ucBusiness.getTicketPhaseUid());
      formData.getTicketClassificationSchema().setValue(ucBusiness.getTicketClassificationUid());
      formData.getLinking().setValue(ucBusiness.getRelationUid());
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessTypeCodeFormData formData = (BusinessTypeCodeFormData) abstractFormData;
    // Unlike create, this does not reload the code type.
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    storeBusinessTypeData(formData);
  }

  /**
   * Writes the business settings for the form's code. It reuses the existing row or persists a new
   * one keyed by the code uid, then overwrites every field from the form, so a field left empty in
   * the form clears the stored value.
   */
  protected void storeBusinessTypeData(BusinessTypeCodeFormData formData) throws ProcessingException {
    Uid uid = formData.getCodeUid();
    BsiUcBusiness ucBusiness = JPA.get(BsiUcBusiness.class, uid);
    // The setters below act on the same object, whether it was fetched or just persisted, so a new
    // row gets all its values as well.
    if (ucBusiness == null) {
      ucBusiness = ServerDomainRegistry.newJPAEntity(BsiUcBusiness.class);
      ucBusiness.setKey(uid);
      JPA.persist(ucBusiness);
    }
    ucBusiness.setCustomerRoleTypeUid(formData.getCustomer().getValue());
    ucBusiness.setPriceUid(formData.getPrice().getValue());
    ucBusiness.setEndDateUid(formData.getEndDate().getValue());
    ucBusiness.setProductConfigurationUid(formData.getProduct().getValue());
    ucBusiness.setDeliveryConfigurationUid(formData.getDelivery().getValue());
    // An unset capture plan checkbox gives null, and nvl turns that into false; for example, an
    // empty field stores false.
    ucBusiness.setHasCapturePlan(NumberUtility.nvl(formData.getCapturePlan().getValue(), false));
    ucBusiness.setProjectManagementUid(formData.getBusinessManagement().getValue());
    ucBusiness.setProjectActivityUid(formData.getProjectActivityGroup().getValue());
    ucBusiness.setTicketManagementUid(formData.getTicketManagement().getValue());
    ucBusiness.setTicketPhaseUid(formData.getTicketPhaseSchema().getValue());
    ucBusiness.setTicketClassificationUid(formData.getTicketClassificationSchema().getValue());
    ucBusiness.setRelationUid(formData.getLinking().getValue());
  }
}
