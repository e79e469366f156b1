package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

/**
 * A stage bean is bean which is processed as part of an interface stage. See {@link IStage1Bean},
 * {@link IStage2Bean} and {@link IStageBadBean}.
 */
public interface IStageBean {

  InterfacesRowKey getInterfacesRowKey();

  InterfacesLoadKey getInterfacesLoadKey();
}
