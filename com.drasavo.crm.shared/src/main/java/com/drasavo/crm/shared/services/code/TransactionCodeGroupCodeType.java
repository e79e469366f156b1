/*
 * Builds a String-keyed code type whose codes are loaded at runtime from IIssuingService rather
 * than declared as inner code classes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.IIssuingService;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public class TransactionCodeGroupCodeType extends AbstractCodeType<String> {
	private static final long serialVersionUID = 1L;

	public static final String ID = "TransactionCodeGroupCodeType";

	public CodeRow[] execLoadCodes() throws ProcessingException {
		Object[][] res = SERVICES.getService(IIssuingService.class).getTransactionCodeGroups();
		// Max column index 1 reads only column 0 as the key and column 1 as the text of each row;
		// a ProcessingException from the service propagates to the caller.
		return createCodeRowArray(res, 1);
	}

	@Override
	public String getId() {
		return ID;
	}

}
