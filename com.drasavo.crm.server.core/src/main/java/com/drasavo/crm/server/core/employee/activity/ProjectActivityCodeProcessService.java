/*
 * Guards the project activity code form with permission checks. Each method checks CoreAccess,
 * throws a VetoException with a translated text when access is denied, and otherwise hands the
 * form data to IProjectActivityCodeBaseService. prepareCreate can start from a template code by
 * loading it through this class's own load. create returns fresh form data carrying only the code
 * uid and child uid, and store returns an empty one.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityCodeProcessService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeFormData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProjectActivityCodeProcessService extends AbstractService implements IProjectActivityCodeProcessService {

	public AbstractFormData prepareCreate(ProjectActivityCodeFormParam param) throws ProcessingException {
		// The create permission is scoped to the partition uid given in the parameter.
		if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}
		// A template is loaded through load below, so read permission on the template code is
		// checked too. The code uid and child uid are then cleared, so the returned data carries
		// neither from the template.
		if (param.getTemplateCodeUid() != null) {
			ProjectActivityCodeFormParam loadParam = DomainRegistry.newFormParam(ProjectActivityCodeFormParam.class, param.getPartitionUid());
			loadParam.setKey(param.getTemplateCodeUid());
			ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) load(loadParam);
			formData.setCodeUid(null);
			formData.setChildUid(null);
			return formData;
		}
		ProjectActivityCodeFormData formData = DomainRegistry.newFormData(ProjectActivityCodeFormData.class);
		SERVICES.getService(IProjectActivityCodeBaseService.class).prepareCreate(param, formData);
		return formData;
	}

	@Override
	public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) abstractFormData;
		// Here the create permission is checked against the owner field value rather than a
		// parameter's partition.
		if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}
		SERVICES.getService(IProjectActivityCodeBaseService.class).create(formData);
		ProjectActivityCodeFormData retFormData = DomainRegistry.newFormData(ProjectActivityCodeFormData.class);
		retFormData.setCodeUid(formData.getCodeUid());
		retFormData.setChildUid(formData.getChildUid());
		return retFormData;
	}

	@Override
	public AbstractFormData load(ProjectActivityCodeFormParam param) throws ProcessingException {
		Uid key = param.getKey();
		if (!CoreAccess.check(new ReadCodePermission(key))) {
			throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
		}
		ProjectActivityCodeFormData formData = DomainRegistry.newFormData(ProjectActivityCodeFormData.class);
		SERVICES.getService(IProjectActivityCodeBaseService.class).load(param, formData);
		return formData;
	}

	@Override
	public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
		ProjectActivityCodeFormData formData = (ProjectActivityCodeFormData) abstractFormData;
		// Storing needs both the update permission on this code uid and a quick check of the
		// update permission class for the current partition.
		if (!(CoreAccess.check(new UpdateCodePermission(formData.getCodeUid())) && CoreAccess.quickCheck(UpdateCodePermission.class, PartitionUid.get()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		SERVICES.getService(IProjectActivityCodeBaseService.class).store(formData);
		// The returned form data is a new, empty instance.
		AbstractFormData retFormData = DomainRegistry.newFormData(ProjectActivityCodeFormData.class);
		return retFormData;
	}

}
