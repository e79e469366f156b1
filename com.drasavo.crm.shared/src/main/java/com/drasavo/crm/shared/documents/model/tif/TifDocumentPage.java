/*
 * A single TIFF page that holds its image and that image's metadata, both handed to the
 * superclass; the no-argument constructor leaves them unset, as XML binding requires.
 */
package com.drasavo.crm.shared.documents.model.tif;

import com.drasavo.crm.shared.documents.model.ImageDocumentPage;

import java.awt.image.BufferedImage;

import javax.imageio.metadata.IIOMetadata;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TifDocumentPage extends ImageDocumentPage {
	private static final long serialVersionUID = 7852570302733924076L;

	public TifDocumentPage(BufferedImage pageContent, IIOMetadata imageMetadata) {
		super(pageContent, imageMetadata);
	}

	public TifDocumentPage() {
	}

}
