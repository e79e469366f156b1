/*
 * Declares access to three arrays of Uid values, named for cockpit channels, sources and entities.
 */
package com.drasavo.crm.shared.core.common.option;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IOptionObjectFacade {

  Uid[] getCockpitChannels();

  Uid[] getCockpitSources();

  Uid[] getCockpitEntities();
}
