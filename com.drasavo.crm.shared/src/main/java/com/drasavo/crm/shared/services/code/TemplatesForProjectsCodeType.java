/*
 * Declares the project-template code type with key 540006 on the AbstractSqlCodeType base,
 * supplying the TemplatesForProjects label and the "document_plain" icon and no inner codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TemplatesForProjectsCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TemplatesForProjectsCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, autoboxed to Long when getId returns it.
	 */
	public static final long ID = 540006L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("TemplatesForProjects");
	}

	@Override
	public String getConfiguredIconId() {
		return "document_plain";
	}

}
