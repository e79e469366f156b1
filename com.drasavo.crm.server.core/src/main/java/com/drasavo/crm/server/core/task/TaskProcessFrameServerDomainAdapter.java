/*
 * Ties the shared process frame server adapter to task keys and adds no behavior of its own.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.processframe.AbstractProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.task.TaskKey;

public class TaskProcessFrameServerDomainAdapter extends AbstractProcessFrameServerDomainAdapter<TaskKey> {

}
