package com.drasavo.crm.server.core.scheduler;

/**
 * marker interface to give jobs runtime parameters
 */
public interface IJobRunArguments {

}
