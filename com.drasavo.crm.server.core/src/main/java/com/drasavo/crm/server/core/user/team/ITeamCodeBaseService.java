/*
 * Defines the server-side steps for a team code: preparing, creating, loading and storing the code
 * fields, and separately loading and saving its membership table. Each form method takes generic
 * form data.
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITeamCodeBaseService extends IServerService {

	void prepareCreate(CodeFormParam param, AbstractFormData formData) throws ProcessingException;

	void create(AbstractFormData formData) throws ProcessingException;

	void load(CodeFormParam param, AbstractFormData formData) throws ProcessingException;

	void store(AbstractFormData formData) throws ProcessingException;

	void storeTeamTable(AbstractFormData formData) throws ProcessingException;

	void loadTeamTable(AbstractFormData formData) throws ProcessingException;

	/**
	 * Returns the user key of every membership row that was deleted or inserted. Callers can check
	 * whether it is empty to skip follow-up work.
	 */
	Set<UserKey> storeTeamUsers(List<BsiTeamUser> existingTeamUsers, Set<TeamUserKey> newTeamUsers) throws ProcessingException;

}
