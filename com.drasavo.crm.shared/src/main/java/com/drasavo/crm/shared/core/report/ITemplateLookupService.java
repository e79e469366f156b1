/*
 * Extends Scout's ILookupService without adding any methods of its own.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ITemplateLookupService extends ILookupService {

}
