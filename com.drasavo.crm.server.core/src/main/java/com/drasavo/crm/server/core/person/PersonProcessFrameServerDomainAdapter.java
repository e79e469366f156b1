/*
 * Binds the generic process-frame server domain adapter to PersonKey and adds no behaviour of its
 * own.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.processframe.AbstractProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.person.PersonKey;

public class PersonProcessFrameServerDomainAdapter extends AbstractProcessFrameServerDomainAdapter<PersonKey> {

}
