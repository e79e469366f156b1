/*
 * Base servlet that sets up one server session and one read-only Subject per servlet instance and
 * routes GET and POST to a subclass's process. init must run first: it reads the "session" and
 * "runAs" init parameters, loads the session class from the OSGi bundle named after the class's
 * package, and creates the session with the runAs principal. m_serverSession and m_subject are
 * then shared by every request until destroy clears them. Two helpers serve subclasses: a lookup
 * of an action recipient by communication key and a parser for mail merge preview values from a
 * decrypted parameter map.
 */
package com.drasavo.crm.server.core.marketing.portal;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.IOException;
import java.util.HashMap;

import javax.security.auth.Subject;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.security.SimplePrincipal;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.services.common.session.IServerSessionRegistryService;
import org.eclipse.scout.rt.shared.ui.UserAgent;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;

public abstract class AbstractPortalServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  /**
   * Shared across all requests of this servlet; created once in init and set to null in destroy.
   */
  protected AbstractCoreServerSession m_serverSession;
  protected Subject m_subject;

  @SuppressWarnings("unchecked")
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    // check init parameters
    {
      String sessionClassName = config.getInitParameter("session");
      if (sessionClassName == null) {
        throw new ServletException("Expected init-param \"session\"");
      }
      String runAs = config.getInitParameter("runAs");
      if (runAs == null) {
        throw new ServletException("Expected init-param \"runAs\"");
      }

      // The bundle name is everything before the last dot, so "a.b.ServerSession" loads from
      // bundle "a.b". A name without a dot gives -1 here, the substring call throws, and the catch
      // turns that into a ServletException.
      int lastDot = sessionClassName.lastIndexOf('.');
      try {
        Bundle bundle = Platform.getBundle(sessionClassName.substring(0, lastDot));
        // Platform.getBundle returns null for an unknown bundle. The resulting exception, like a
        // failed class load or session creation, ends in the ServletException below.
        Class<IServerSession> serverSessionClass = (Class<IServerSession>) bundle.loadClass(sessionClassName);
        // create subject
        m_subject = new Subject();
        m_subject.getPrincipals().add(new SimplePrincipal(runAs));
        // Made read-only so the principal set cannot change once it is shared by every request's
        // job.
        m_subject.setReadOnly();
        // create session
        m_serverSession = (AbstractCoreServerSession) SERVICES.getService(IServerSessionRegistryService.class).newServerSession(serverSessionClass, m_subject, UserAgent.createDefault());
      }
      catch (Exception e) {
        throw new ServletException("Loading class " + sessionClassName, e);
      }
    }
  }

  @Override
  public void destroy() {
    m_subject = null;
    m_serverSession = null;
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
    // GET and POST are handled identically.
    process(req, res);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    process(req, resp);
  }

  protected abstract void process(HttpServletRequest req, HttpServletResponse res) throws IOException;
  
  /**
   * Uses the first recipient found for the communication key and copies its key, action, person,
   * company and role into a bean.
   */
  protected ActionRecipientBean getActionRecipientBeanByCommunicationKey(CommunicationKey communicationKey) throws ProcessingException {
	BsiActionRecipient actionRecipient = BsiActionRecipient.find(null, communicationKey).get(0);
	ActionRecipientBean actionRecipientBean = new ActionRecipientBean(
	    actionRecipient.getKey(),
	    actionRecipient.getActionKey(),
	    actionRecipient.getPersonKey(),
	    actionRecipient.getCompanyKey(),
	    actionRecipient.getRoleUid());
	return actionRecipientBean;
  }
  
  /**
   * The keys "ma", "mp" and "ml" hold the action number, person number and language uid. Each is
   * unquoted, trimmed and parsed the same way as "c" and "r" in AbstractActionReactionServlet.
   */
  protected MailMergePreviewData getMailMergePreviewData(HashMap<String, String> decriptParameterMap) {
    String actionNr = decriptParameterMap.get("ma");
	ActionKey mailMergePreviewActionKey = !StringUtility.isNullOrEmpty(actionNr) ? ActionKey.create(Long.parseLong(StringUtility.trim(StringUtility.replace(actionNr, "\"", " ")))) : null;
	      
	String personNr = decriptParameterMap.get("mp");
	PersonKey mailMergePreviewPersonKey = !StringUtility.isNullOrEmpty(personNr) ? PersonKey.create(Long.parseLong(StringUtility.trim(StringUtility.replace(personNr, "\"", " ")))) : null;
	  
	String languageNr = decriptParameterMap.get("ml");
	Uid mailMergePreviewLanguageUid = !StringUtility.isNullOrEmpty(languageNr) ? Uid.create(Long.parseLong(StringUtility.trim(StringUtility.replace(languageNr, "\"", " "))), LanguageCodeType.class) : null;
	  
	MailMergePreviewData mailMergePreviewData = null;
	// Preview data is built only when all three values are present; with ma=5 and mp=7 but no ml,
	// the method returns null.
	if (mailMergePreviewActionKey != null && mailMergePreviewPersonKey != null && mailMergePreviewLanguageUid != null) {
	  mailMergePreviewData = new MailMergePreviewData();
	  mailMergePreviewData.setPersonKey(mailMergePreviewPersonKey);
	  mailMergePreviewData.setActionKey(mailMergePreviewActionKey);
	  mailMergePreviewData.setLanguageUid(mailMergePreviewLanguageUid);
	}  
	
	return mailMergePreviewData;
  }
}
