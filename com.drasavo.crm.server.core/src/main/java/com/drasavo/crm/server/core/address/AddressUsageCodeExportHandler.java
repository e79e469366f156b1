/*
 * Adds the address usage rows to the entity set that the base export handler builds for an address
 * usage code. One row is written for every pairing of an allowed key descriptor with an allowed
 * channel of that code.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.address.AddressUsageCode;
import com.drasavo.crm.shared.core.address.UcAddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class AddressUsageCodeExportHandler extends AbstractCodeExportHandler<AddressUsageCode> {

  @Override
  protected void addEntities(AddressUsageCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    // The base handler adds the code's own entities first.
    super.addEntities(code, entities);
    // Builds the cross product: two descriptors and two channels give four usage entities, even if
    // the stored rows held only some of those pairs.
    for (IDomainKeyDescriptor descriptor : code.getAllowedKeyDesriptorSet()) {
      for (Uid channelUid : code.getAllowedChannelUidSet()) {
        BsiUcAddressUsage addressUsage = ServerDomainRegistry.newJPAEntity(BsiUcAddressUsage.class);
        addressUsage.setCompositeKey(UcAddressUsageKey.createEx(descriptor, channelUid, code.getId()));
        entities.add(addressUsage);
      }
    }
  }
}
