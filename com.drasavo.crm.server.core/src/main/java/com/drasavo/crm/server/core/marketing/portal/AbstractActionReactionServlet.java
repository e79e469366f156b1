/*
 * Serves portal requests whose "action" parameter holds an encrypted parameter map. process checks
 * the parameter and asks the subclass for a context. Inside a ServerJob bound to the session and
 * subject set up by AbstractPortalServlet, it then decrypts the map, fills the context with the
 * communication key, reaction uid and mail merge preview data, and passes it to runInJob.
 * runAfterJob gets the same context once the job has run and throwOnError has returned. A
 * ProcessingException from these steps is logged and answered with a language-specific error page,
 * or with a fixed text when none is found.
 */
package com.drasavo.crm.server.core.marketing.portal;

import com.drasavo.crm.server.core.marketing.portal.internal.ActionReactionProcessingContext;
import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.server.core.marketing.portal.internal.ParameterEncryptDecrypt;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.services.common.file.IRemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractActionReactionServlet<C extends ActionReactionProcessingContext> extends AbstractPortalServlet {
  private static final long serialVersionUID = 1L;

  private static final String LANGUAGE_PLACEHOLDER = "[lang]";
  private static final String LANGUAGE_DEFAULT = "default";
  /**
   * The language replaces the bracket placeholder: "en" gives website_404_en.htm, and the fallback
   * gives website_404_default.htm.
   */
  private static final String ERROR_PAGE_NAME_TEMPLATE = "website_404_" + LANGUAGE_PLACEHOLDER + ".htm";
  private static final String ERROR_PAGES_DIR = "error_pages";

  public AbstractActionReactionServlet() {
  }

  @Override
  protected void process(final HttpServletRequest req, final HttpServletResponse res) throws IOException {
    final String actionMap = req.getParameter("action");
    try {
      // A missing or empty parameter goes straight to the error-page handling in the catch below,
      // without creating a context or a job.
      if (StringUtility.isNullOrEmpty(actionMap)) {
    	throw new ProcessingException("Could not read action parameter");
      }

      // The context is created before the job starts, so a ProcessingException from the subclass
      // here reaches the error-page handling below.
      final C context = execCreateActionReactionProcessingContext(req);
      ServerJob job = new ServerJob("ActionHtmlProcessing", m_serverSession, m_subject) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          HashMap<String, String> decryptParameterMap = new HashMap<String, String>();
          try {
        	// The decrypted map uses short keys: "c" for the communication number, "r" for the
        	// reaction uid, and "ma", "mp", "ml" for getMailMergePreviewData. A failed decryption
        	// is rethrown as an InvalidObjectException with an empty message, so the
        	// ProcessingException itself does not leave runTransaction.
        	decryptParameterMap = ParameterEncryptDecrypt.decryptParHashMap(actionMap, SERVICES.getService(IActionReactionServerUtilityService.class).getParameterTripleDesKey());
          }
          catch (ProcessingException e) {
        	throw new InvalidObjectException("");
          }
        	
          String communicationNr = decryptParameterMap.get("c");
          // Quotes become spaces and are trimmed before parsing, so "\"42\"" becomes 42. A missing
          // or empty value gives a null key, while non-numeric text makes Long.parseLong throw
          // NumberFormatException.
          final CommunicationKey communicationKey = !StringUtility.isNullOrEmpty(communicationNr) ? CommunicationKey.create(Long.parseLong(StringUtility.trim(StringUtility.replace(communicationNr, "\"", " ")))) : null;
            
          String reactionUidString = decryptParameterMap.get("r");
          // Parsed the same way as the communication number, then wrapped as a Uid of
          // CommunicationReactionAttributeCodeType.
          final Uid reactionUid = !StringUtility.isNullOrEmpty(reactionUidString) ? Uid.create(Long.parseLong(StringUtility.trim(StringUtility.replace(reactionUidString, "\"", " "))), CommunicationReactionAttributeCodeType.class) : null;

          MailMergePreviewData mailMergePreviewData = AbstractActionReactionServlet.this.getMailMergePreviewData(decryptParameterMap);          
          
          // All three setters run even with null values, so runInJob sees null for anything absent
          // from the decrypted map.
          context.setCommunicationKey(communicationKey);
          context.setReactionUid(reactionUid);
          context.setMailMergePreviewData(mailMergePreviewData);
          
          // Runs inside the job, so anything the subclass writes to res is written before
          // runAfterJob.
          AbstractActionReactionServlet.this.runInJob(req, res, context);
          return Status.OK_STATUS;
        }
      };
      // runAfterJob is reached only when runNow and throwOnError both return without throwing.
      job.runNow(new NullProgressMonitor());
      job.throwOnError();
      runAfterJob(req, res, context);
    }
    catch (ProcessingException e) {
      log("AbstractActionReactionServlet: " + e.getLocalizedMessage(), e);
      try {
    	// The request locale's language code, such as "de", picks the page. tryFindErrorPage may
    	// still return null, which the check below covers.
    	RemoteFile errorPage = tryFindErrorPage(req.getLocale().getLanguage());
    	if (errorPage != null && errorPage.hasContent()) {
          errorPage.writeData(res.getWriter());
    	}
    	else {
    	  res.getWriter().print("Sorry, no website found");
    	}
      }
      catch (ProcessingException pe) {
        // Reached when loading the error page itself fails.
        res.getWriter().print("An internal error occured. Unable to load 404 Error page.");
        log("AbstractActionReactionServlet: " + e.getLocalizedMessage(), e);
      }
    }
  }

  /**
   * tries to find the not found error page in the given language. if it is missing or empty, the page of the default
   * language is returned as provided by the remote file service.
   */
  protected RemoteFile tryFindErrorPage(String personLanguage) throws ProcessingException {
	String errorPageName = ERROR_PAGE_NAME_TEMPLATE.replace(LANGUAGE_PLACEHOLDER, personLanguage);
    RemoteFile spec = new RemoteFile(ERROR_PAGES_DIR, errorPageName, null, 0);
    RemoteFile remoteFile = SERVICES.getService(IRemoteFileService.class).getRemoteFile(spec);
    // The default page is looked up when the language page is null, empty or reported as not
    // existing. The default result is returned unchecked, so it too may be null or empty.
    if (remoteFile == null || !remoteFile.hasContent() || !remoteFile.exists()) {
      errorPageName = ERROR_PAGE_NAME_TEMPLATE.replace(LANGUAGE_PLACEHOLDER, LANGUAGE_DEFAULT);
      spec = new RemoteFile(ERROR_PAGES_DIR, errorPageName, null, 0);
      remoteFile = SERVICES.getService(IRemoteFileService.class).getRemoteFile(spec);
    }
    return remoteFile;
  }

  /**
   * Called once per request before the job starts; the returned context is the one filled and
   * passed to both hooks.
   */
  protected abstract C execCreateActionReactionProcessingContext(HttpServletRequest req) throws ProcessingException;

  /**
   * Hook that runs inside the server job after the context is filled; it does nothing by default.
   */
  protected void runInJob(HttpServletRequest req, final HttpServletResponse res, C context) throws ProcessingException {
  }

  /**
   * Hook that runs after the job has finished and its errors were checked; it does nothing by
   * default.
   */
  protected void runAfterJob(HttpServletRequest req, HttpServletResponse res, C context) throws IOException {
  }
}
