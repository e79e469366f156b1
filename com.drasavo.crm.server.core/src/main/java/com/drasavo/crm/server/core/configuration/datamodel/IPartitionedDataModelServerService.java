package com.drasavo.crm.server.core.configuration.datamodel;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Server side of the partitioned data model service: controls when the data model is reloaded
 * after attribute or code type changes.
 */
public interface IPartitionedDataModelServerService extends IPartitionedDataModelService, IServerService {

  /**
   * True while reloads caused by attribute code type changes are deferred (e.g. during a
   * configuration import); the data model is then only marked dirty.
   */
  boolean isDeferReloadOnAttributeCodeTypeChanges();

  /**
   * In PartitionedDataModelService, clearing the flag does not reload anything by itself. A change
   * marked dirty while deferred is reloaded by reloadDirtyDataModel or by the next code type
   * change notification.
   */
  void setDeferReloadOnAttributeCodeTypeChanges(boolean defer);

  /**
   * Reloads the data model if it has been marked dirty since the last reload.
   */
  void reloadDirtyDataModel() throws ProcessingException;
}
