// Stand-in for the framework class org.eclipse.scout.commons.RFCWrapperPart (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;

/**
 * A part that carries a whole mail (message/rfc822) inside another mail; its content is that MimeMessage.
 */
public class RFCWrapperPart extends MimeBodyPart {

  public RFCWrapperPart(Part wrapped) throws MessagingException {
    setDataHandler(wrapped.getDataHandler());
    setHeader("Content-Type", wrapped.getContentType());
    if (wrapped.getFileName() != null) {
      setFileName(wrapped.getFileName());
    }
    if (wrapped.getDisposition() != null) {
      setDisposition(wrapped.getDisposition());
    }
  }
}
