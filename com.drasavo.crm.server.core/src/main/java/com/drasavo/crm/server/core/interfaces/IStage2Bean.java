package com.drasavo.crm.server.core.interfaces;

/**
 * This interface on Entity Beans allow them to be processed by the 2nd stages of an interface import.
 */
public interface IStage2Bean extends IStageBean {

}
