/*
 * Registers everything the Business domain adds to the shared DomainRegistry, and turns its keys
 * into display texts. The entry point is initialize(), which runs in one straight pass with no
 * branches. It registers key descriptors, code types and permissions, then data model entities and
 * the attributes attached to them. getId() and getDisplayName() are independent of that pass. The
 * class holds no instance state; the only static members are the logger and ID. Each call to
 * initialize() therefore repeats every registration.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.business.captureplan.BusinessCompanyCategoryCodeType;
import com.drasavo.crm.shared.core.business.captureplan.BusinessPersonInfluenceCodeType;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanBusinessAttributeCodeType;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCategoryKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanEvaluationKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanInfluenceKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanSwotCodeType;
import com.drasavo.crm.shared.core.business.captureplan.ReadCapturePlanCodePermission;
import com.drasavo.crm.shared.core.business.captureplan.ReadCapturePlanPermission;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanBusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanCompanyKey;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanPersonKey;
import com.drasavo.crm.shared.core.business.captureplan.UpdateCapturePlanCodePermission;
import com.drasavo.crm.shared.core.business.captureplan.UpdateCapturePlanPermission;
import com.drasavo.crm.shared.core.business.code.BusinessConfigurationCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessEndDateCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessManagementCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessPriceCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessProbabilityCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessReasonLostCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.delivery.CreateDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.DeleteDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryLookupCall;
import com.drasavo.crm.shared.core.business.delivery.ReadDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.UpdateDeliveryPermission;
import com.drasavo.crm.shared.core.business.product.BusinessProductAttributeCodeType;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductListKey;
import com.drasavo.crm.shared.core.business.product.CreateBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.DeleteBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.ReadBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.UcProductLanguageKey;
import com.drasavo.crm.shared.core.business.product.UpdateBusinessProductPermission;
import com.drasavo.crm.shared.core.business.role.BusinessCompanyKey;
import com.drasavo.crm.shared.core.business.role.BusinessPersonKey;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTypeCodeType;
import com.drasavo.crm.shared.core.business.role.ReadBusinessRolePermission;
import com.drasavo.crm.shared.core.business.role.UpdateBusinessRolePermission;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.business.code.BusinessLinkingCodeType;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;
import com.drasavo.crm.shared.core.task.TaskDataModelItems;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems;
import com.drasavo.crm.shared.services.code.SWOTPersonRatingCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the Business domain: registers its keys, code types and permissions.
 */
public class BusinessDomainSupport implements IBusinessDomain {
  /**
   * Logger used only by getDisplayName, to report a lookup that threw.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BusinessDomainSupport.class);
  /**
   * Domain id returned by getId. It is public and static, so callers can compare a domain's id
   * against it without holding an instance.
   */
  public static final int ID = 71410;

  /**
   * Returns the same fixed ID for every instance, with no dependence on initialize having run.
   */
  @Override
  public int getId() {
    return ID;
  }

  /**
   * Fills the DomainRegistry in four groups: 21 key descriptors, 20 code types, 22 permissions,
   * then data model entities and attributes. In the data model part, each entity class that later
   * receives attributes of its own is registered as an entity first: BusinessDeliveryEntity,
   * BusinessProductsEntity, PersonBusinessEntity and CompanyBusinessEntity. Nothing is returned
   * and no exception is caught, so a failing registration call stops the remaining steps.
   */
  @Override
  public void initialize() {
    // Each key class supplies its descriptor through a static DESCRIPTOR field, covering business,
    // phase, status, token, delivery, role, capture plan and product keys. For BusinessKey that
    // field is the BusinessKeyDescriptor singleton, so every call registers the same instance.
    DomainRegistry.registerDomainKeyDescriptor(BusinessChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessPhaseGroupKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessPhaseGroupRoleKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessPhaseKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessStatusKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DeliveryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessCompanyKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CapturePlanCategoryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CapturePlanEvaluationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CapturePlanInfluenceKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CapturePlanRedFlagKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcCapturePlanBusinessKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcCapturePlanCompanyKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcCapturePlanPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessProductKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BusinessProductListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcProductLanguageKey.DESCRIPTOR);
    // Code types are registered by class, not by instance. SWOTPersonRatingCodeType comes from the
    // services code package but is registered here together with the business, role, capture plan
    // and product code types.
    DomainRegistry.registerCodeType(BusinessAttributeCodeType.class);
    DomainRegistry.registerCodeType(BusinessConfigurationCodeType.class);
    DomainRegistry.registerCodeType(BusinessEndDateCodeType.class);
    DomainRegistry.registerCodeType(BusinessManagementCodeType.class);
    DomainRegistry.registerCodeType(BusinessPriceCodeType.class);
    DomainRegistry.registerCodeType(BusinessProbabilityCodeType.class);
    DomainRegistry.registerCodeType(BusinessReasonLostCodeType.class);
    DomainRegistry.registerCodeType(BusinessStatusCodeType.class);
    DomainRegistry.registerCodeType(BusinessStatusReportColorCodeType.class);
    DomainRegistry.registerCodeType(BusinessTypeCodeType.class);
    DomainRegistry.registerCodeType(BusinessRoleCodeType.class);
    DomainRegistry.registerCodeType(BusinessRoleTypeCodeType.class);
    DomainRegistry.registerCodeType(BusinessCompanyCategoryCodeType.class);
    DomainRegistry.registerCodeType(BusinessPersonInfluenceCodeType.class);
    DomainRegistry.registerCodeType(CapturePlanBusinessAttributeCodeType.class);
    DomainRegistry.registerCodeType(CapturePlanSwotCodeType.class);
    DomainRegistry.registerCodeType(BusinessProductAttributeCodeType.class);
    DomainRegistry.registerCodeType(BusinessProductCodeType.class);
    DomainRegistry.registerCodeType(BusinessLinkingCodeType.class);
    DomainRegistry.registerCodeType(SWOTPersonRatingCodeType.class);
    // Permissions are registered by class for five areas: business, delivery, business role,
    // capture plan and business product. Adding a permission class elsewhere has no effect here
    // until it is added to this list.
    DomainRegistry.registerPermission(CreateBusinessPermission.class);
    DomainRegistry.registerPermission(DbMosBusinessPermission.class);
    DomainRegistry.registerPermission(DeleteBusinessPermission.class);
    DomainRegistry.registerPermission(ReadAlternativesPermission.class);
    DomainRegistry.registerPermission(ReadBusinessPermission.class);
    DomainRegistry.registerPermission(UpdateBusinessPermission.class);
    DomainRegistry.registerPermission(UpdateMergeBusinessPermission.class);
    DomainRegistry.registerPermission(UpdateMultiBusinessPermission.class);
    DomainRegistry.registerPermission(CreateDeliveryPermission.class);
    DomainRegistry.registerPermission(DeleteDeliveryPermission.class);
    DomainRegistry.registerPermission(ReadDeliveryPermission.class);
    DomainRegistry.registerPermission(UpdateDeliveryPermission.class);
    DomainRegistry.registerPermission(ReadBusinessRolePermission.class);
    DomainRegistry.registerPermission(UpdateBusinessRolePermission.class);
    DomainRegistry.registerPermission(ReadCapturePlanCodePermission.class);
    DomainRegistry.registerPermission(ReadCapturePlanPermission.class);
    DomainRegistry.registerPermission(UpdateCapturePlanCodePermission.class);
    DomainRegistry.registerPermission(UpdateCapturePlanPermission.class);
    DomainRegistry.registerPermission(CreateBusinessProductPermission.class);
    DomainRegistry.registerPermission(DeleteBusinessProductPermission.class);
    DomainRegistry.registerPermission(ReadBusinessProductPermission.class);
    DomainRegistry.registerPermission(UpdateBusinessProductPermission.class);
    // These three entities get null as the first argument, while every later entity registration
    // passes an entity class in that position. BusinessDeliveryEntity and BusinessProductsEntity
    // are registered this way and again under each business entity in the loop below, so they
    // appear once with null and once per business entity class.
    DomainRegistry.registerDataModelEntity(null, BusinessDataModelItems.BusinessEntity.class);
    DomainRegistry.registerDataModelEntity(null, BusinessDataModelItems.BusinessDeliveryEntity.class);
    DomainRegistry.registerDataModelEntity(null, BusinessDataModelItems.BusinessProductsEntity.class);
    // Each case entity gets both the plural CaseLinkedBusinessesEntity and the singular
    // CaseLinkedBusinessEntity. If CASE_ENTITIES is empty, neither is registered anywhere.
    for (Class<? extends IDataModelEntity> caseEntity : CaseDataModelItems.CASE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(caseEntity, BusinessDataModelItems.CaseLinkedBusinessesEntity.class);
      DomainRegistry.registerDataModelEntity(caseEntity, BusinessDataModelItems.CaseLinkedBusinessEntity.class);
    }
    // For each class in BUSINESS_ENTITIES, attaches four entities (linked business in singular and
    // plural, delivery, products) and 30 attributes. For example, two classes in that list give 8
    // entity registrations and 60 attribute registrations. The linked-business entities are
    // registered under business entities themselves, so a business can hold businesses of its own.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, BusinessDataModelItems.BusinessLinkedBusinessEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, BusinessDataModelItems.BusinessLinkedBusinessesEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, BusinessDataModelItems.BusinessDeliveryEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, BusinessDataModelItems.BusinessProductsEntity.class);
      // Every business entity class gets the identical attribute set, so an attribute added in
      // this block is registered under each of them. Names cover audit data (registered and last
      // modified, by and on), people, status, dates, prices, currency and schemas.
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessPortfolioAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.ProjectManagerAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessSalesManagerAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessNotesAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessVatPercentAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessTicketPhaseSchemaAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessTicketClassificationSchemaAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessStartDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessShortNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessReasonLostAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessProbabilityRealisationAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessProbabilityOwnAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessOwnerAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessKeyAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessPricePaymentFrequencyAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessNetPriceAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessGrossPriceAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessFollowUpDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessEndDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessCurrencyAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessBusinessNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessReportDeliveryTimeAttribute.class);
      DomainRegistry.registerDataModelAttribute(businessEntity, BusinessDataModelItems.BusinessReportOrderTimeAttribute.class);
    }
    // From here on, each loop registers one business-side entity under every entity of another
    // domain's static list: project activity, payment, employee, ticket, communication, task,
    // person and company. Each loop reads only that list, so their order among themselves does not
    // change what gets registered.
    for (Class<? extends IDataModelEntity> projectActivityEntity : ProjectActivityDataModelItems.PROJECT_ACTIVITY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(projectActivityEntity, BusinessDataModelItems.ActivityBusinessEntity.class);
    }
    for (Class<? extends IDataModelEntity> paymentEntity : PaymentDataModelItems.PAYMENT_ENTITIES) {
      DomainRegistry.registerDataModelEntity(paymentEntity, BusinessDataModelItems.PaymentBusinessEntity.class);
    }
    for (Class<? extends IDataModelEntity> employeeEntity : EmployeeDataModelItems.EMPLOYEE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(employeeEntity, BusinessDataModelItems.EmployeeBusinessEntity.class);
    }
    for (Class<? extends IDataModelEntity> ticketEntity : TicketDataModelItems.TICKET_ENTITIES) {
      DomainRegistry.registerDataModelEntity(ticketEntity, BusinessDataModelItems.TicketBusinessEntity.class);
    }
    for (Class<? extends IDataModelEntity> communicationEntity : CommunicationDataModelItems.COMMUNICATION_ENTITIES) {
      DomainRegistry.registerDataModelEntity(communicationEntity, BusinessDataModelItems.CommunicationBusinessEntity.class);
    }
    for (Class<? extends IDataModelEntity> taskEntity : TaskDataModelItems.TASK_ENTITIES) {
      DomainRegistry.registerDataModelEntity(taskEntity, BusinessDataModelItems.TaskBusinessEntity.class);
    }
    // Of these cross-domain entities, only PersonBusinessEntity and CompanyBusinessEntity get
    // attributes below.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, BusinessDataModelItems.PersonBusinessEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, BusinessDataModelItems.CompanyBusinessEntity.class);
    }
    // The role and count attributes are registered once, against the entity class itself rather
    // than inside the host loops above. This keeps them independent of how many person or company
    // entity classes exist.
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.PersonBusinessEntity.class, BusinessDataModelItems.PersonBusinessRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.PersonBusinessEntity.class, BusinessDataModelItems.PersonBusinessCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.CompanyBusinessEntity.class, BusinessDataModelItems.CompanyBusinessRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.CompanyBusinessEntity.class, BusinessDataModelItems.CompanyBusinessCountAttribute.class);
    // Eight delivery attributes: count, actual, planned, gross price, net price, notes, name and
    // key. They are registered against BusinessDeliveryEntity, which was registered both with null
    // and per business entity.
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryActualAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryPlannedAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryGrossPriceAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryNetPriceAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryNotesAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryNameAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessDeliveryEntity.class, BusinessDataModelItems.BusinessDeliveryKeyAttribute.class);
    // Six product attributes: base price, final price, discount percent, quantity, product and
    // count. They are registered against BusinessProductsEntity.
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessProductsEntity.class, BusinessDataModelItems.BusinessProductBasePriceAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessProductsEntity.class, BusinessDataModelItems.BusinessProductFinalPriceAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessProductsEntity.class, BusinessDataModelItems.BusinessProductDiscountPercentAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessProductsEntity.class, BusinessDataModelItems.BusinessProductQuantityAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessProductsEntity.class, BusinessDataModelItems.BusinessProductAttribute.class);
    DomainRegistry.registerDataModelAttribute(BusinessDataModelItems.BusinessProductsEntity.class, BusinessDataModelItems.BusinessProductCountAttribute.class);
  }

  /**
   * Resolves a readable text for a BusinessKey or DeliveryKey by calling
   * CoreUtility.getKeyLookupText with the matching lookup call class. Any other key type returns
   * null, and so does a null key, since instanceof is false for null. Example: a DeliveryKey fails
   * the first check and is resolved through DeliveryLookupCall.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    try {
      if (key instanceof BusinessKey) {
        // The key is passed through unchanged; only the lookup call class tells the two key kinds
        // apart.
        return CoreUtility.getKeyLookupText(BusinessLookupCall.class, key);
      }
      if (key instanceof DeliveryKey) {
        return CoreUtility.getKeyLookupText(DeliveryLookupCall.class, key);
      }
    }
    catch (ProcessingException e) {
      // A ProcessingException is logged as a warning together with the key, and not rethrown.
      // Callers therefore get the same null as for an unsupported key type and cannot tell the two
      // cases apart.
      LOG.warn("no text for " + key, e);
    }
    // Reached for unsupported key types and after a logged lookup failure.
    return null;
  }
}
