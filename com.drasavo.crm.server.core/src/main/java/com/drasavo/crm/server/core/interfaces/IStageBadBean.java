package com.drasavo.crm.server.core.interfaces;

/**
 * This interface on Entity Beans allow them to be processed by the Bad-stage of an interface import.
 */
public interface IStageBadBean extends IStageBean {

}
