/*
 * Marks result types that can report their RRS external IDs as a list.
 */
package com.drasavo.crm.shared.data.rrs;

import java.util.List;

public interface RRSExternalIdContainer {

	public List<RRSExternalId> getRRSExternalIds();

}
