/*
 * Declares a code type with key 83032 on the AbstractSqlCodeType base, supplying only the label
 * from text key VisiwoLettersAndVarivles and the "document_plain" icon, with no inner codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TemplateCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TemplateCodeType.class);

	private static final long serialVersionUID = 1L;

	public static final long ID = 83032L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("VisiwoLettersAndVarivles");
	}

	@Override
	public String getConfiguredIconId() {
		// Same icon as the two other template code types, TemplateForFormLetterCodeType and
		// TemplatesForProjectsCodeType.
		return "document_plain";
	}

}
