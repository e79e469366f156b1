/*
 * Handles a visitor's reaction to a marketing communication: it reads the query string, records
 * the visitor's reaction on the communication's reaction table and renders a page, a redirect or
 * an error page. A context object is created first from the decoded query parameters. runInJob
 * then loads the reaction items, counts the acknowledged reaction, copies submitted field values
 * into the items through putValue and stores the table. Along the way it fills the context with a
 * result HTML page, a redirect URL and the person's language. runAfterJob then writes whichever of
 * these was set.
 */
package com.drasavo.crm.server.core.marketing.portal;

import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.marketing.mailmerge.IMailMergeBaseService;
import com.drasavo.crm.server.core.marketing.portal.internal.ActionReactionProcessingContext;
import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemFacade;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemsFacade;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class ActionReactionServlet extends AbstractActionReactionServlet<ActionReactionServlet.ActionReactionServletContext> {

  private static final long serialVersionUID = 1L;

  /**
   * Splits the raw query string on "&" and then on "=", URL-decoding only the value with charSet;
   * names stay undecoded. A pair with no "=" or with more than one "=" gives a split length other
   * than two and is skipped. Repeated names collect their values in order of appearance, so
   * "a=1&a=2&b=x" gives {a=[1,2], b=[x]}.
   */
  private HashMap<String, ArrayList<String>> getParameterMap(HttpServletRequest req, String charSet) throws UnsupportedEncodingException {
    HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
    for (String s : req.getQueryString().split("&")) {
      String keyVal[] = s.split("=");
      if (keyVal.length == 2) {
        String decode = URLDecoder.decode(keyVal[1], charSet);
        if (map.containsKey(keyVal[0])) {
          map.get(keyVal[0]).add(decode);
        }
        else {
          ArrayList<String> list = new ArrayList<String>();
          list.add(decode);
          map.put(keyVal[0], list);
        }
      }
    }
    return map;
  }

  @Override
  protected ActionReactionServletContext execCreateActionReactionProcessingContext(HttpServletRequest req) throws ProcessingException {
    try {
      ActionReactionServletContext context = new ActionReactionServletContext();
      // UTF-8 is a charset every Java platform must support, so the catch below only satisfies the
      // checked exception.
      context.setParameterMap(getParameterMap(req, "UTF-8"));
      return context;
    }
    catch (UnsupportedEncodingException e) {
      throw new ProcessingException("Creation of context", e);
    }
  }

  @Override
  protected void runInJob(HttpServletRequest req, HttpServletResponse res, ActionReactionServletContext context) throws ProcessingException {
    CommunicationKey communicationKey = context.getCommunicationKey();
    ActionKey actionKey = null;
    PersonKey personKey = null;
    // With mail-merge preview data, the action and person come from the preview; otherwise they
    // are looked up from the recipient bean bound to the communication key.
    if (context.getMailMergePreviewData() != null) {
      actionKey = context.getMailMergePreviewData().getActionKey();
      personKey = context.getMailMergePreviewData().getPersonKey();
    }
    else {
      ActionRecipientBean actionRecipientBean = getActionRecipientBeanByCommunicationKey(communicationKey);
      actionKey = actionRecipientBean.getActionKey();
      personKey = actionRecipientBean.getPersonKey();
    }

    // The reaction table is loaded into formData for this communication and action, and the facade
    // wraps that same formData, which is what storeReactionTable persists further down.
    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setCommunicationKey(communicationKey);
    param.setActionKey(actionKey);
    SERVICES.getService(ICommunicationBaseService.class).loadReactionTable(param, formData);
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    IReactionItemsFacade reactions = facade.getReactionItems();

    // The person's language is kept on the context so runAfterJob can try that language's error
    // page first.
    context.setLanguage(SERVICES.getService(IPersonProcessService.class).getLanguageIso(personKey));

    // handle acknowledged
    boolean storeReactionTable = false;
    // Acknowledgement counting runs only outside preview mode, so previews never change the stored
    // counters.
    if (context.getMailMergePreviewData() == null) {
      for (IReactionItemFacade reaction : reactions.getItems()) {
        AttributeBean attributeBean = reaction.getAttributeBean();
        AttributeDefinition def = attributeBean.getAttributeDefinition();
        // if acknowledged count
        if (def.getAttributeUid() == context.getReactionUid()) {
          Long value = attributeBean.getValueLong();
          // The counter starts at 1 when unset and otherwise grows by one, so null becomes 1 and 3
          // becomes 4.
          if (value == null) {
            attributeBean.setValueLong(1L);
          }
          else {
            attributeBean.setValueLong(attributeBean.getValueLong() + 1L);
          }
          reaction.setRegisteredOn(new Date());
          reaction.setHasReaction(true);
          storeReactionTable = true;
        }
      }
    }

    IActionReactionServerUtilityService actionReactionService = SERVICES.getService(IActionReactionServerUtilityService.class);

    // propagate values
    ArrayList<Uid> notEq = new ArrayList<Uid>();
    // Field values are only applied when the query carries more than one distinct parameter name;
    // with exactly one, nothing is parsed here and the page is rendered by the error-report branch
    // at the end.
    if (context.getParameterMap().size() > 1) {
      for (IReactionItemFacade reaction : reactions.getItems()) {
        AttributeBean attributeBean = reaction.getAttributeBean();
        if (putValue(context.getParameterMap(), attributeBean, notEq)) {
          // Every non-checkbox field that putValue changed counts as a reaction; a checkbox counts
          // only when its bean is no longer empty, so an unticked box clears the registration
          // date.
          boolean hasReaction =
              !AttributeFieldTypeCodeType.CheckboxCode.UID.equals(attributeBean.getAttributeDefinition().getFieldTypeUid())
                  || !attributeBean.isEmpty();
          reaction.setRegisteredOn(hasReaction ? new Date() : null);
          reaction.setHasReaction(hasReaction);
          storeReactionTable = true;
        }
      }
      // Outside preview mode the table is stored whenever field parameters were submitted, even if
      // putValue changed nothing.
      if (context.getMailMergePreviewData() == null) {
        storeReactionTable = true;
      }

      // handle redirection
      for (String key : context.getParameterMap().keySet()) {
        if (key.startsWith("InternalRedirectTo")) {
          Uid newReactionUid = Uid.create(Long.parseLong(key.substring("InternalRedirectTo".length())), CommunicationReactionAttributeCodeType.class);
          context.setUrl(actionReactionService.createLinkForActionReactionHtml(communicationKey, newReactionUid, context.getMailMergePreviewData()));
          break;
        }
        else if (key.startsWith("ExternalRedirectTo")) {
          Uid newReactionUid = Uid.create(Long.parseLong(key.substring("ExternalRedirectTo".length())), CommunicationReactionAttributeCodeType.class);
          context.setUrl(actionReactionService.createLinkForRedirection(communicationKey, newReactionUid, context.getMailMergePreviewData()));
          break;
        }
      }
    }

    // Storing needs a communication key, so a request without one changes nothing persistent even
    // when items were edited.
    if (storeReactionTable && communicationKey != null) {
      SERVICES.getService(ICommunicationBaseService.class).storeReactionTable(communicationKey, formData);
    }

    // error report
    if ((notEq.size() > 0) || (context.getParameterMap().size() == 1)) {
      // The form opening tag, preceded by the "InputNotValid" text only when there are invalid
      // fields, is injected right after the body tag. The closing part carries the encrypted
      // recipient data in a hidden input named "action".
      String begin =
          (notEq.size() > 0 ? TEXTS.get("InputNotValid") : "")
              + "<form action=\"" + actionReactionService.getServerUrlReaction() + "\">";

      String end = new StringBuilder(
          "<input name=\"action\" id=\"action\"  value=\"" + actionReactionService.getActionRecipientEncryptMap(communicationKey, context.getReactionUid(), context.getMailMergePreviewData()) + "\" type=\"text\" style=\"visibility:hidden\">\n")
              .append("</form>")
              .toString();
      // now build
      String emailHtml =
          SERVICES.getService(IMailMergeBaseService.class).getEmailHtmlContentForAction(communicationKey, context.getReactionUid(), context.getMailMergePreviewData());
      for (Uid fieldUid : notEq) {
        String fieldParameterId = "CommunicationReaction_" + fieldUid.unwrap();
        // Appends "Err" to the first class value after the field's name attribute. For example,
        // <input name="CommunicationReaction_42" class=fld type=text> becomes <input
        // name="CommunicationReaction_42"   class=fldErr type=text>. The lazy $3 stops at the
        // first space after class=.
        emailHtml = emailHtml.replaceAll("<(.*?)name=\"" + fieldParameterId + "\"(.*?)class=(.*?) (.*?)>", "<$1 name=\"" + fieldParameterId + "\" $2 class=$3Err $4>");
      }

      emailHtml = emailHtml.replaceAll("<body([^>]*)>",
          "<body$1>" + begin);
      emailHtml = emailHtml.replace("</body>", " " + end + "</body>");
      // Content-Type meta tags are removed from the HTML, leaving the charset to the UTF-8 header
      // set in runAfterJob.
      emailHtml = emailHtml.replaceAll("<meta http-equiv=Content-Type([^>]*)>", "");
      // Inline "cid:" references are rewritten to the encrypted cache URL plus "/", so those
      // resources are fetched over HTTP from this server.
      emailHtml =
          emailHtml.replace("cid:",
              SERVICES.getService(IActionReactionServerUtilityService.class).getActionRecipientEncryptCacheUrl(communicationKey, null, context.getMailMergePreviewData()) + "/");
      context.setResult(emailHtml);
      return;
    }
  }

  @Override
  protected void runAfterJob(HttpServletRequest req, HttpServletResponse res, ActionReactionServletContext context) throws IOException {
    res.setContentType("text/html;charset=UTF-8");
    // Expires -1 together with the two no-cache headers keeps browsers and proxies from reusing a
    // reaction page that reflects stored state.
    res.setDateHeader("Expires", -1);
    res.setHeader("Cache-Control", "no-cache");
    res.setHeader("pragma", "no-cache");

    if (context.getResult() != null) {
      res.getWriter().print(context.getResult());
    }
    else {
      if (context.getUrl() == null) {
        res.setStatus(HttpServletResponse.SC_NOT_FOUND);
        RemoteFile rf = null;
        String personLangugae = context.getLanguage();

        // Candidate languages in order are the person's language, the browser's locale language
        // and "default". Null entries are skipped, and the first page that has content wins.
        String[] langugaes = new String[]{ //
            personLangugae, //
            req.getLocale().getLanguage(), //
            "default" //
        };
        for (String languageToCheck : langugaes) {
          if (languageToCheck != null) {
            try {
              rf = tryFindErrorPage(languageToCheck);
              if (rf != null && rf.hasContent()) {
                break;
              }
            }
            catch (ProcessingException e) {
              // nop
            }
          }
        }

        if (rf != null && rf.hasContent()) {
          rf.writeData(res.getWriter());
          return;
        }
        else {
          // Plain-text fallback, still sent with the 404 status set above.
          res.getWriter().print("Sorry, no website found");
        }
      }
      else {
        res.sendRedirect(context.getUrl());
      }
    }
  }

  /**
   * Copies the request value for one reaction attribute into its bean and returns true only when
   * the bean was changed. Fields whose input is malformed or out of range are added to notEq for
   * highlighting. A value can still be stored while its field is flagged, as with non-canonical
   * numbers. Only the first value of a parameter is read, except for smartfields and listboxes.
   */
  private boolean putValue(HashMap<String, ArrayList<String>> parameterMap, AttributeBean bean, ArrayList<Uid> notEq) {
    AttributeDefinition def = bean.getAttributeDefinition();
    Uid typeUid = def.getFieldTypeUid();
    Uid fieldUid = def.getAttributeUid();
    String fieldParameterId = "CommunicationReaction_" + fieldUid.unwrap();
    ArrayList<String> pageValueArray = parameterMap.get(fieldParameterId);

    // process only if there is a value
    if (pageValueArray != null) {
      if (AttributeFieldTypeCodeType.LongCode.UID.equals(typeUid)) {
        // cast test
        String pageValue = pageValueArray.get(0);
        Long castValue = null;
        try {
          castValue = TypeCastUtility.castValue(pageValue, Long.class);
          Long currValue = bean.getValueLong();
          Long max = def.getValueLongMax();
          Long min = def.getValueLongMin();

          // range test
          if (!pageValue.equals(castValue == null ? "" : "" + castValue)) {
            notEq.add(fieldUid);
          }

          if (CompareUtility.equals(castValue, currValue)) {
            // nop
            return false;
          }
          // Empty input clears the value when the cast yields null. Otherwise the number must lie
          // within the optional inclusive bounds, so 11 with max 10 is rejected and flagged.
          if (((castValue == null && "".equals(pageValue))) || (castValue != null && (max == null || max >= castValue) && (min == null || min <= castValue))) {
            // store
            bean.setValueLong(castValue);
            return true;
          }
          else {
            // range voilation
            notEq.add(fieldUid);
            return false;
          }
        }
        catch (Throwable e) {
          // Any failure of the cast, including unparsable text, flags the field and leaves the
          // bean unchanged.
          notEq.add(fieldUid);
          return false;
        }
      }
      else if (AttributeFieldTypeCodeType.DecimalCode.UID.equals(typeUid)) {
        // cast test
        String pageValue = pageValueArray.get(0);
        BigDecimal castValue = null;
        try {
          castValue = TypeCastUtility.castValue(pageValue, BigDecimal.class);
          BigDecimal currValue = bean.getValueDecimal();
          BigDecimal max = def.getValueDecimalMax();
          BigDecimal min = def.getValueDecimalMin();

          // range test
          if (!pageValue.equals(NumberUtility.format(castValue))) {
            notEq.add(fieldUid);
          }

          if (CompareUtility.equals(castValue, currValue)) {
            // nop
            return false;
          }
          // Bounds use compareTo, so the scale of the input ("2.50" versus "2.5") does not affect
          // the range check.
          if (((castValue == null && "".equals(pageValue))) || (castValue != null && (max == null || max.compareTo(castValue) >= 0) && (min == null || min.compareTo(castValue) <= 0))) {
            // store
            bean.setValueDecimal(castValue);
            return true;
          }
          else {
            // range voilation
            notEq.add(fieldUid);
            return false;
          }
        }
        catch (Throwable e) {
          notEq.add(fieldUid);
          return false;
        }
      }
      else if (AttributeFieldTypeCodeType.DateCode.UID.equals(typeUid) || AttributeFieldTypeCodeType.DateTimeCode.UID.equals(typeUid)) {
        String pageValue = pageValueArray.get(0);
        Date castValue = null;
        try {
          // Date-time fields take the date from the main parameter as dd.MM.yyyy. They take the
          // time as HH:mm from a companion parameter whose name ends in "_t", and without that
          // parameter the parsed date is kept alone.
          if (AttributeFieldTypeCodeType.DateTimeCode.UID.equals(typeUid)) {
            Date castValueT = null;
            DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
            castValue = df.parse(pageValue);

            // get time value
            pageValueArray = parameterMap.get(fieldParameterId + "_t");
            if (pageValueArray != null) {
              pageValue = pageValueArray.get(0);
              DateFormat dfT = new SimpleDateFormat("HH:mm");
              castValueT = dfT.parse(pageValue);
              // extent cast value
              castValue = DateUtility.createDateTime(castValue, castValueT);
            }
          }
          else {
            DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
            castValue = df.parse(pageValue);
          }
        }
        catch (ParseException e) {
          // range voilation
          notEq.add(fieldUid);
          return false;
        }

        Date currValue = bean.getValueDate();
        if (CompareUtility.equals(castValue, currValue)) {
          // nop
          return false;
        }
        if (((castValue == null && "".equals(pageValue))) || (castValue != null)) {
          // store
          bean.setValueDate(castValue);
          return true;
        }
        else {
          // range voilation
          notEq.add(fieldUid);
          return false;
        }
      }
      else if (AttributeFieldTypeCodeType.StringSingleLineCode.UID.equals(typeUid) || AttributeFieldTypeCodeType.StringMultiLineCode.UID.equals(typeUid)) {
        // string test
        String pageValue = pageValueArray.get(0);
        if (CompareUtility.equals(pageValue, bean.getValueString())) {
          // nop
          return false;
        }
        else {

          // Text longer than the configured maximum length is dropped without being flagged, so
          // the page is not re-rendered as invalid for it.
          if (pageValue == null || def.getValueStringLengthMax() == null || (def.getValueStringLengthMax() != null && pageValue.length() <= def.getValueStringLengthMax())) {
            bean.setValueString(pageValue);
            return true;
          }
          else {
            // range voilation
            return false;
          }
        }
      }
      else if (AttributeFieldTypeCodeType.CheckboxCode.UID.equals(typeUid)) {
        // A checkbox parameter being present at all means ticked, stored as 1 regardless of its
        // value.
        if (CompareUtility.equals(1L, bean.getValueLong())) {
          // nop
          return false;
        }
        else {
          bean.setValueLong(1L);
          return true;
        }
      }
      else if (AttributeFieldTypeCodeType.SmartfieldCode.UID.equals(typeUid) || AttributeFieldTypeCodeType.ListboxCode.UID.equals(typeUid)) {
        // candidate test
        LookupCall call = def.getLookupCall();
        ArrayList<Uid> values = new ArrayList<Uid>();
        // Each submitted value must import as a Uid that its lookup call resolves to exactly one
        // row. Other values, including ones whose import or lookup throws ProcessingException, are
        // dropped without flagging.
        for (String v : pageValueArray) {
          try {
            IDomainKey domainKey = DomainUtility.importKey(v);
            if (domainKey instanceof Uid) {
              call.setKey(domainKey);
              LookupRow[] lookupRow = call.getDataByKey();
              if (lookupRow != null && lookupRow.length == 1) {
                values.add((Uid) domainKey);
              }
            }
          }
          catch (ProcessingException e) {
          }
        }

        if (AttributeFieldTypeCodeType.ListboxCode.UID.equals(typeUid)) {
          // A listbox stores the whole validated list and reports a change whenever the list
          // differs in content or order from the current keys.
          if (Arrays.deepEquals(values.toArray(new Uid[0]), bean.getValueListAttributeValueKey())) {
            // nop
            return false;
          }
          else {
            bean.setValueListAttributeValueKey(values.toArray(new Uid[values.size()]));
            return true;
          }
        }
        else {
          // A smartfield keeps only the first valid key. When every submitted key was invalid, the
          // current value stays and false is returned.
          if ((values.size() == 0 && bean.getValueDomainKey() == null) || (values.size() > 0 && CompareUtility.equals((IDomainKey) values.get(0), bean.getValueDomainKey()))) {
            // nop
            return false;
          }
          else {
            if (values.size() > 0) {
              // Fewer valid keys than submitted values flags the field. For example, two values
              // with one valid store that one key and mark the field.
              if (values.size() != pageValueArray.size()) {
                notEq.add(fieldUid);
              }
              bean.setValueDomainKey(values.get(0));
              return true;
            }
            else {
              // no entry selected
              return false;
            }
          }
        }
      }
    }
    else if (AttributeFieldTypeCodeType.CheckboxCode.UID.equals(typeUid)) {
      // empty field test
      bean.setValueLong(null);
      return true;
    }
    // nop
    return false;
  }

  /**
   * Per-request state handed from runInJob to runAfterJob. It holds the decoded parameters, the
   * person's language, an optional redirect URL and an optional rendered HTML result.
   */
  protected static class ActionReactionServletContext extends ActionReactionProcessingContext {
    private String m_result;
    private String m_url;
    private String m_language;
    /**
     * Raw parameter names mapped to their decoded values in order of appearance, as built by
     * getParameterMap.
     */
    private HashMap<String, ArrayList<String>> m_parameterMap;

    public HashMap<String, ArrayList<String>> getParameterMap() {
      return m_parameterMap;
    }

    public void setParameterMap(HashMap<String, ArrayList<String>> parameterMap) {
      m_parameterMap = parameterMap;
    }

    public String getLanguage() {
      return m_language;
    }

    public void setLanguage(String language) {
      m_language = language;
    }

    public String getUrl() {
      return m_url;
    }

    public void setUrl(String url) {
      m_url = url;
    }

    public String getResult() {
      return m_result;
    }

    public void setResult(String result) {
      m_result = result;
    }

  }
}
