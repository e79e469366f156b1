/*
 * Exports business type codes. On top of the entities the base handler collects, it adds a
 * BsiUcBusiness entity that carries the business type settings. That entity is built new from the
 * BusinessTypeCode object in memory, keyed by the code id, and is not read from the database.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.business.BsiUcBusiness;
import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class BusinessTypeCodeExportHandler extends AbstractCodeExportHandler<BusinessTypeCode> {

  @Override
  protected void addEntities(BusinessTypeCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    super.addEntities(code, entities);
    // The fields map one to one onto the columns that storeBusinessTypeData writes: for example,
    // the product count uid becomes the product configuration uid.
    BsiUcBusiness businessTypeRole = ServerDomainRegistry.newJPAEntity(BsiUcBusiness.class);
    // The code id must be a Uid; any other id type makes this cast throw a ClassCastException.
    businessTypeRole.setKey((Uid) code.getId());
    businessTypeRole.setCustomerRoleTypeUid(code.getCustomerUid());
    businessTypeRole.setPriceUid(code.getPriceUid());
    businessTypeRole.setEndDateUid(code.getEndDateUid());
    businessTypeRole.setProductConfigurationUid(code.getProductCountUid());
    businessTypeRole.setDeliveryConfigurationUid(code.getDeliveryCountUid());
    businessTypeRole.setHasCapturePlan(code.isHasCapturePlan());
    businessTypeRole.setProjectManagementUid(code.getBusinessManagementUid());
    businessTypeRole.setProjectActivityUid(code.getProjectActivityGroupUid());
    businessTypeRole.setTicketManagementUid(code.getTicketManagementUid());
    businessTypeRole.setTicketPhaseUid(code.getTicketPhaseSchemaUid());
    businessTypeRole.setTicketClassificationUid(code.getTicketClassificationSchemaUid());
    businessTypeRole.setRelationUid(code.getLinkingUid());

    // The entity is added to the same set the base handler filled, so it is exported with the
    // code's own entities.
    entities.add(businessTypeRole);
  }
}
