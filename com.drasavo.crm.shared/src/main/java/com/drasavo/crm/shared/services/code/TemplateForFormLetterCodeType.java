/*
 * Declares the form-letter template code type with key 83090 on the AbstractSqlCodeType base,
 * setting only the TemplateForFormLetter label and the "document_plain" icon and declaring no
 * inner codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TemplateForFormLetterCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TemplateForFormLetterCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Differs from the 83032 of TemplateCodeType; getId returns this value boxed as Long.
	 */
	public static final long ID = 83090L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("TemplateForFormLetter");
	}

	@Override
	public String getConfiguredIconId() {
		return "document_plain";
	}

}
