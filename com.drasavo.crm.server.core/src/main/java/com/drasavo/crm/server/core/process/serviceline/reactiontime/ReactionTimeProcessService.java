/*
 * Server entry point that builds the form data for creating a new reaction time. It checks the
 * create permission for the current partition, then has the base service seed the new form data
 * from the parameter and returns it.
 */
package com.drasavo.crm.server.core.process.serviceline.reactiontime;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.serviceline.CreateServiceLinePermission;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.IReactionTimeProcessService;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.ReactionTimeFormData;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.ReactionTimeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReactionTimeProcessService extends AbstractService implements IReactionTimeProcessService {

  @Override
  public AbstractFormData prepareCreate(ReactionTimeFormParam formParam) throws ProcessingException {
    // Without permission to create a service line in the current partition, the call stops with a
    // veto before any form data is made.
    if (!ACCESS.check(new CreateServiceLinePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData reactionTimeFormData = DomainRegistry.newFormData(ReactionTimeFormData.class);
    SERVICES.getService(IReactionTimeBaseService.class).prepareCreate(formParam, reactionTimeFormData);

    return reactionTimeFormData;
  }

}
