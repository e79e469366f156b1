/*
 * Service type that GroupwareFolderStructureLookupCall names; it adds nothing to ILookupService.
 */
package com.drasavo.crm.shared.core.groupware;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IGroupwareFolderStructureLookupService extends ILookupService {
}
