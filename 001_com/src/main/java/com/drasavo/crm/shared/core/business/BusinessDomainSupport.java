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
import com.drasavo.crm.shared.services.code.SWOTPersonRatingCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the Business domain: registers its keys, code types and permissions.
 */
public class BusinessDomainSupport implements IBusinessDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BusinessDomainSupport.class);
  public static final int ID = 71410;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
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
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    try {
      if (key instanceof BusinessKey) {
        return CoreUtility.getKeyLookupText(BusinessLookupCall.class, key);
      }
      if (key instanceof DeliveryKey) {
        return CoreUtility.getKeyLookupText(DeliveryLookupCall.class, key);
      }
    }
    catch (ProcessingException e) {
      LOG.warn("no text for " + key, e);
    }
    return null;
  }
}
