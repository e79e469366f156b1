/*
 * A SQL code type with the fixed id 710120 and its label from the Categorie text key; it declares
 * no inner codes.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class JudgementCodeType extends AbstractSqlCodeType {

	private static final long serialVersionUID = 1L;

	public static final Long ID = 710120L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("Categorie");
	}

}
