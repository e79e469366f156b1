package com.drasavo.crm.server.core.interfaces;

/**
 * This interface on Entity Beans allow them to be processed by the 1st stages of an interface import.
 */
public interface IStage1Bean extends IStageBean {

}
