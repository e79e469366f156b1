/*
 * Server service contract with a single lookup: given a custom table's Uid, it returns that
 * table's global descriptor or fails with ProcessingException.
 */
package com.drasavo.crm.server.core.configuration.customtable;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customtable.GlobalCustomTableDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Reads the custom-table-specific part of a code into a descriptor.
 */
public interface ICustomTableBaseService extends IServerService {

  GlobalCustomTableDescriptor loadGlobalCustomTableDescriptor(Uid customTableUid) throws ProcessingException;
}
