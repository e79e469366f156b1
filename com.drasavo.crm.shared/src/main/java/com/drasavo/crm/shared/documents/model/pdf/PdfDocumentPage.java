/*
 * A PDF document page that keeps no page number of its own.
 */
package com.drasavo.crm.shared.documents.model.pdf;

import com.drasavo.crm.shared.documents.model.DocumentPage;

public class PdfDocumentPage extends DocumentPage {
	private static final long serialVersionUID = 493189148757988226L;

	@Override
	public Integer getPageNumber() {
		// Every page reports 0, whatever was set.
		return 0;
	}

	@Override
	public void setPageNumber(Integer pageNum) {
	}

}
