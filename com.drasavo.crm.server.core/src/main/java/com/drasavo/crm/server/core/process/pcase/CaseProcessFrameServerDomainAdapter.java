/*
 * Binds the generic process-frame server domain adapter to case keys and adds no behavior of its
 * own.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.processframe.AbstractProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

public class CaseProcessFrameServerDomainAdapter extends AbstractProcessFrameServerDomainAdapter<CaseKey> {

}
