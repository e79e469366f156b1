/*
 * A TIFF document built from image pages. Each decoded image, with its own image metadata, becomes
 * a TifDocumentPage appended to this document. Stream-level metadata goes to the superclass
 * through the one-argument constructor.
 */
package com.drasavo.crm.shared.documents.model.tif;

import com.drasavo.crm.shared.documents.model.DocumentFormat;
import com.drasavo.crm.shared.documents.model.ImageDocument;

import java.awt.image.BufferedImage;

import javax.imageio.metadata.IIOMetadata;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A tif document consists of a list of tif image pages.
 * 
 */
@XmlRootElement
public class TifDocument extends ImageDocument<TifDocumentPage> {
	private static final long serialVersionUID = -1207734839423767279L;

	public TifDocument() {
	}

	public TifDocument(IIOMetadata streamMetadata) {
		super(streamMetadata);
	}

	@Override
	public TifDocumentPage addNewPageInstance(BufferedImage bufferedImage, IIOMetadata imageMetadata) {
		TifDocumentPage doc = new TifDocumentPage(bufferedImage, imageMetadata);

		// The page is added before it is returned, so the caller gets a page that is already part
		// of the document.
		addDocumentPage(doc);

		return doc;
	}

	@Override
	public DocumentFormat getDocumentFormat() {
		return DocumentFormat.TIFF;
	}
}
