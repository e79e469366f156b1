package com.drasavo.crm.server.core.interfaces;

/**
 * A stage bean is bean which is processed as part of an interface stage. See {@link IStage1Bean},
 * {@link IStage2Bean} and {@link IStageBadBean}.
 */
public interface IStageBean {

}
