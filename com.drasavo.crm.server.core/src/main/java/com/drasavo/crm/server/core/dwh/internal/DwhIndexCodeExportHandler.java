/*
 * Exports a DWH index code definition as persistence entities. After the base handler adds its own
 * entities, one BsiUcDwhIndex entity is built from the code's properties and added to the same
 * set. The property callback marks the query property of that entity as not updatable.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.configuration.code.export.ICodeExportPropertyCallback;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.dwh.BsiUcDwhIndex;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.AbstractDwhIndex;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.service.SERVICES;

public class DwhIndexCodeExportHandler extends AbstractCodeExportHandler<AbstractDwhIndex> {
  @Override
  protected void addEntities(AbstractDwhIndex code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    // The base handler's entities go into the set first, and the DWH index entity is added after
    // them.
    super.addEntities(code, entities);

    BsiUcDwhIndex dwhIndex = ServerDomainRegistry.newJPAEntity(BsiUcDwhIndex.class);

    // The code's id is cast to Uid and becomes the entity key. The same cast is used for the query
    // lookup below, so an id that is not a Uid fails here with ClassCastException.
    dwhIndex.setKey((Uid) code.getId());

    dwhIndex.setAttributeMappingKey(code.getAttributeMappingKey());
    dwhIndex.setFutureValues(code.isFutureValues());
    dwhIndex.setMaxValue(code.getMaxValue());
    dwhIndex.setMinValue(code.getMinValue());
    dwhIndex.setPointInTime(code.isPointInTime());
    // The query is the built-in load statement for this uid, not a value read from the code
    // object.
    dwhIndex.setQuery(DwhDataLoaderFactory.getBuiltInLoadStatement((Uid) code.getId()));
    dwhIndex.setQueryType(code.getQueryType());
    dwhIndex.setScoreWeight(code.getScoreWeight());
    dwhIndex.setStatusUid(code.getStatusUid());
    // The target year profile is converted through the DWH index base service before it is stored
    // on the entity.
    dwhIndex.setTargetYearProfile(SERVICES.getService(IDwhIndexCodeBaseService.class).exportTargetYearProfile(code.getTargetYearProfile()));
    dwhIndex.setUnitUid(code.getUnitUid());
    dwhIndex.setValueDomainUid(code.getValueDomainUid());

    entities.add(dwhIndex);
  }

  @Override
  protected ICodeExportPropertyCallback getPropertyCallback() {
    // Each call creates a new anonymous callback, and that callback holds no state.
    return new ICodeExportPropertyCallback() {

      @Override
      public boolean isEntityPropertyUpdatable(String entityName, String propertyName) {
        // Returns false only when the entity is BsiUcDwhIndex and the property is query. Every
        // other combination, including other properties of BsiUcDwhIndex, counts as updatable. The
        // entity name is the persister's, i.e. the fully qualified class name.
        if (!BsiUcDwhIndex.class.getName().equals(entityName) || !"query".equals(propertyName)) {
          return true;
        }
        return false;
      }
    };
  }
}
