/*
 * A PDF document made of PdfDocumentPage pages; it only fixes the format it reports to
 * DocumentFormat.PDF.
 */
package com.drasavo.crm.shared.documents.model.pdf;

import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentFormat;

public class PdfDocument extends Document<PdfDocumentPage> {
	private static final long serialVersionUID = 4167636805664486013L;

	@Override
	public DocumentFormat getDocumentFormat() {
		return DocumentFormat.PDF;
	}

}
