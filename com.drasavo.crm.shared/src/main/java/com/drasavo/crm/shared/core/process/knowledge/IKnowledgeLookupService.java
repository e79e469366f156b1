/*
 * Marker lookup service interface that KnowledgeLookupCall names as its service.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IKnowledgeLookupService extends ILookupService {
}
