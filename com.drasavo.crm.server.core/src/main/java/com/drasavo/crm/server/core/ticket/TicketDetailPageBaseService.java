/*
 * Builds the data for a ticket's detail page: load copies the stored ticket's fields into the form
 * data, then renders the ticket's history and attached documents as two HTML tables. load must
 * fill the phase schema from the ticket's business before loadHistory runs, because loadHistory
 * reads that value from the form data to decide whether to add the sprint and story-points column.
 * The two loaders share only the form data. Each loader sets the ticket key as input and writes
 * one HTML string plus an "empty box" flag as output.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.ticket.ITicketDomain;
import com.drasavo.crm.shared.core.ticket.StoryPointsCodeType;
import com.drasavo.crm.shared.core.ticket.TicketDetailPageFormData;
import com.drasavo.crm.shared.core.ticket.TicketDetailPageFormParam;
import com.drasavo.crm.shared.core.ticket.TicketHistoryKey;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;

import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Stateless server service; all intermediate state lives in the form data passed into each call.
 */
public class TicketDetailPageBaseService extends AbstractService implements ITicketDetailPageBaseService {

  /**
   * The ticket key is copied into the form data before anything else, because loadHistory and
   * loadDocuments both query by formData.getTicketKey(). If no ticket exists for the key, every
   * field is left unset, but both tables are still built from whatever rows match the key.
   */
  @Override
  public void load(TicketDetailPageFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    TicketDetailPageFormData formData = (TicketDetailPageFormData) abstractFormData;
    formData.setTicketKey(param.getTicketKey());

    BsiTicket ticket = JPA.get(BsiTicket.class, param.getTicketKey());
    if (ticket != null) {
      formData.getTicketNo().setValue(Long.valueOf(ticket.getTicketNo()));
      formData.getReportedBy().setValue(ticket.getReportPersonKey());
      formData.getBusiness().setValue(ticket.getBusinessKey());
      formData.getSolvedInDelivery().setValue(ticket.getDeliveryKey());
      formData.getReportedInDelivery().setValue(ticket.getReportDeliveryKey());
      formData.getCodeName().setValue(ticket.getDisplayName());
      formData.getReferenceNo().setValue(ticket.getReference());
      formData.getClassification().setValue(ticket.getClassificationUid());
      // Priority is narrowed to int only when present, so a missing priority stays null instead of
      // failing on unboxing.
      formData.getPriority().setValue(ticket.getPriority() == null ? null : ticket.getPriority().intValue());
      formData.getSprint().setValue(ticket.getSprint());
      formData.getStoryPoints().setValue(StoryPointsCodeType.getUidForStoryPoints(ticket.getStoryPoints()));
      formData.getClosedOn().setValue(ticket.getEvtEnd());
      formData.getReferenceTicket().setValue(ticket.getReferenceTicketKey());
      formData.getDueDate().setValue(ticket.getEvtDue());
      formData.getTopic().setValue(ticket.getTopic());
      formData.getBusinessPriority().setValue(ticket.getPriorityBusiness());
      // The cost estimation is the ticket's net price divided by the exchange rate that
      // TicketBaseService returns for this ticket.
      formData.getCostEstimation().setValue(
          DECIMAL.div(ticket.getNetPrice(), SERVICES.getService(TicketBaseService.class).getExchangeRate(ticket.getKey())));

      // Currency and the phase and classification schemas come from the owning business. Without a
      // business they stay unset, and loadHistory then treats the ticket as not Scrum.
      BsiBusiness business = ticket.getBsiBusiness();
      if (business != null) {
        formData.setCurrency(business.getCurrencyUid());
        formData.setPhaseSchemaUid(business.getRootTicketPhaseUid());
        formData.setClassificationSchemaUid(business.getRootTicketClassificationUid());
      }
    }

    // Must run after the business block above, since it reads the phase schema uid set there.
    loadHistory(formData);
    loadDocuments(formData);
  }

  /**
   * Renders one header row and then one row per document returned for the ticket key. The column
   * widths in the data rows (200, 300, 150, 70, 200) repeat those of the header cells so the
   * columns line up. documentsBoxEmpty is only ever set to false here, so with no documents it
   * keeps whatever value the form data already had.
   */
  protected void loadDocuments(TicketDetailPageFormData formData) throws ProcessingException {
    StringBuilder html = new StringBuilder();
    html.append(new StringBuilder("<html>").append(CoreHtmlUtility.getHTMLHeadWithCorrectFontSize(0)).append("<body>").toString());
    html.append("<table style='vertical-align:middle;border-collapse:collapse'>");

    html.append("<tr>");
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("Name"), 200));
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("Description"), 300));
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("Type"), 150));
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("RegisteredOn"), 70));
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("RegisteredBy"), 200));
    html.append("</tr>");

    DocumentData[] documents = SERVICES.getService(IDocumentBaseService.class).getDocuments(formData.getTicketKey());
    for (DocumentData doc : documents) {
      formData.setDocumentsBoxEmpty(false);
      html.append("<tr>");
      IDomainKey documentKey = doc.getDocumentKey();
      // The name cell is a link to the document built by DomainUtility; the description and
      // registering user's name are HTML-encoded before insertion.
      html.append(CoreHtmlUtility.getTd(DomainUtility.createHtmlLink(documentKey, doc.getName()), 200));
      html.append(CoreHtmlUtility.getTd(StringUtility.htmlEncode(doc.getDescription()), 300));
      html.append(CoreHtmlUtility.getTd(CoreUtility.getCodeText(doc.getDocumentTypeUid()), 150));
      html.append(CoreHtmlUtility.getTd(DateUtility.formatDate(doc.getRegisteredOn()), 70));
      html.append(CoreHtmlUtility.getTd(StringUtility.htmlEncode(DomainUtility.getDisplayName(doc.getRegisteredByUserKey())), 200));
      html.append("</tr>");
    }

    html.append("</table>");
    html.append("</body></html>");

    formData.getDocumentHtml().setValue(html.toString());
  }

  /**
   * Renders the ticket's history as an HTML table whose cells each stack two values separated by a
   * line break. The same isScrumBusiness flag controls both the header cell and every data cell,
   * so the column counts stay equal.
   */
  protected void loadHistory(TicketDetailPageFormData formData) throws ProcessingException {
    // True only when the phase schema set by load is the Scrum schema; a null schema yields false.
    boolean isScrumBusiness = formData.getPhaseSchemaUid() != null && formData.getPhaseSchemaUid().equals(TicketPhaseCodeType.ScrumPhaseSchemaCode.UID);

    StringBuilder htmlHistory = new StringBuilder();
    htmlHistory.append(new StringBuilder("<html>").append(CoreHtmlUtility.getHTMLHeadWithCorrectFontSize(0)).append("<body>").toString());
    htmlHistory.append("<table style='vertical-align:middle;width:100%;border-collapse:collapse'>");
    htmlHistory.append("<tr>");
    htmlHistory.append(CoreHtmlUtility.getTdBold(new StringBuilder(TEXTS.get("Date") + "/<br>" + TEXTS.get("Phase")).toString(), 130));
    htmlHistory.append(CoreHtmlUtility.getTdBold(TEXTS.get("Comment")));
    htmlHistory.append(CoreHtmlUtility.getTdBold(new StringBuilder(TEXTS.get("Editor") + "/<br>" + TEXTS.get("InChargeOf")).toString(), 200));
    htmlHistory.append(CoreHtmlUtility.getTdBold(new StringBuilder(TEXTS.get("Classification") + "/<br>" + TEXTS.get("Priority")).toString(), 130));
    if (isScrumBusiness) {
      htmlHistory.append(CoreHtmlUtility.getTdBold(new StringBuilder(TEXTS.get("Sprint") + "/<br>" + TEXTS.get("StoryPoints")).toString(), 70));
    }
    htmlHistory.append("</tr>");

    BsiTicket_aliased crmProblem = new BsiTicket_aliased("B");
    BsiTicketHistory_aliased crmProblemHistory = new BsiTicketHistory_aliased("BH");
    BsiPerson_aliased crmPersonP = new BsiPerson_aliased("PERSP");
    BsiPerson_aliased crmPersonU = new BsiPerson_aliased("PERSU");
    // CoreBinds collects the language uid and ticket key as bind parameters while the SQL text is
    // assembled, and applies them to the query afterwards.
    CoreBinds b = new CoreBinds();
    // history entries of the ticket, newest first
    HQuery<Object[]> query = JPA.createSQL92Query(
        Object[].class,
        new StringBuilder()
            .append("SELECT  ").append(crmProblemHistory.key).append(", ")
            .append("        ").append(crmProblemHistory.evtStart).append(", ")
            .append("        ").append("bsiutl_ucText(").append(crmProblemHistory.phaseUid).append(", ").append(b.setUid(AbstractCoreServerSession.get().getLanguageUid())).append("), ")
            .append("        ").append(crmProblemHistory.textLob).append(", ")
            .append("        ").append(crmPersonU.displayName).append(", ")
            .append("        ").append(crmPersonP.displayName).append(", ")
            .append("        ").append("bsiutl_ucText(").append(crmProblemHistory.classificationUid).append(", ").append(b.setUid(AbstractCoreServerSession.get().getLanguageUid())).append("), ")
            .append("        ").append(crmProblemHistory.priority).append(", ")
            .append("        ").append(crmProblemHistory.sprint).append(", ")
            .append("        ").append(crmProblemHistory.storyPoints).append(" ")
            .append("FROM    ").append(crmProblem).append(" ")
            .append("JOIN    ").append(crmProblem.joinTicketHistories).append(" as ").append(crmProblemHistory.ALIAS).append(" ")
            .append("LEFT JOIN ").append(crmProblemHistory.joinChangePerson).append(" as ").append(crmPersonU.ALIAS).append(" ")
            .append("LEFT JOIN ").append(crmProblemHistory.joinResponsiblePerson).append(" as ").append(crmPersonP.ALIAS).append(" ")
            .append("WHERE   ").append(crmProblem.key).append("=").append(b.setTicketKey(formData.getTicketKey())).append(" ")
            .append("ORDER BY ").append(crmProblemHistory.evtStart).append(" DESC, ").append(crmProblemHistory.key).append(" DESC")
            .toString());
    // Bind values are applied only after the statement exists, because each setUid and
    // setTicketKey call above registers its value while the text is being built.
    b.applyQueryParameters(query);

    // Each result row holds ten columns in SELECT order: key, start, phase text, notes, editor
    // name, responsible-person name, classification text, priority, sprint, story points. The
    // index reads below rely on that order. Because the person joins are LEFT JOINs, an entry
    // without a change person or responsible person still appears, with null names that become
    // empty cells.
    ITicketDomain ticketHistoryDomain = DomainRegistry.getDomain(ITicketDomain.class);
    for (Object[] historyEntry : query.list()) {
      formData.setHistoryBoxEmtpy(false);
      TicketHistoryKey ticketHistoryKey = (TicketHistoryKey) historyEntry[0];
      // A history entry without a start time gets an empty date cell and no link. Otherwise the
      // time is formatted with the pattern dd.MM.yyyy HH:mm and wrapped in a link to that history
      // entry's own URL.
      Date date = historyEntry[1] != null ? TypeCastUtility.castValue(historyEntry[1], Date.class) : null;
      String creationDate = "";
      if (date != null) {
        creationDate = DateUtility.format(date, "dd.MM.yyyy HH:mm");
        creationDate = DomainUtility.createHtmlLink(ticketHistoryDomain.createUrl(ticketHistoryKey), creationDate);
      }
      String phase = historyEntry[2] != null ? TypeCastUtility.castValue(historyEntry[2], String.class) : "";
      phase = StringUtility.htmlEncode(phase);
      String notes = historyEntry[3] != null ? TypeCastUtility.castValue(historyEntry[3], String.class) : "";
      notes = StringUtility.htmlEncode(notes);
      String editor = historyEntry[4] != null ? TypeCastUtility.castValue(historyEntry[4], String.class) : "";
      editor = StringUtility.htmlEncode(editor);
      String inChargeOf = historyEntry[5] != null ? TypeCastUtility.castValue(historyEntry[5], String.class) : "";
      inChargeOf = StringUtility.htmlEncode(inChargeOf);
      String classification = historyEntry[6] != null ? TypeCastUtility.castValue(historyEntry[6], String.class) : "";
      classification = StringUtility.htmlEncode(classification);
      String priority = historyEntry[7] != null ? TypeCastUtility.castValue(historyEntry[7], String.class) : "";
      priority = StringUtility.htmlEncode(priority);
      String sprint = historyEntry[8] != null ? TypeCastUtility.castValue(historyEntry[8], String.class) : "";
      sprint = StringUtility.htmlEncode(sprint);
      // Stored story points are a raw number. They are mapped to a StoryPointsCodeType uid and
      // then to that code's text, and if no code matches, the cell shows an empty string.
      Uid storyPointsUid = StoryPointsCodeType.getUidForStoryPoints(TypeCastUtility.castValue(historyEntry[9], Long.class));
      ICoreCode code = CODES.getCodeType(StoryPointsCodeType.class).getCode(storyPointsUid);
      String storyPoints = code != null ? code.getText() : "";

      htmlHistory.append("<tr>");
      htmlHistory.append(CoreHtmlUtility.getTd(new StringBuilder(String.valueOf(creationDate)).append("<br>").append(phase).toString()));
      htmlHistory.append(CoreHtmlUtility.getTd(notes));
      htmlHistory.append(CoreHtmlUtility.getTd(new StringBuilder(String.valueOf(editor)).append("<br>").append(inChargeOf).toString()));
      htmlHistory.append(CoreHtmlUtility.getTd(new StringBuilder(String.valueOf(classification)).append("<br>").append(priority).toString()));
      if (isScrumBusiness) {
        htmlHistory.append(CoreHtmlUtility.getTd(new StringBuilder(String.valueOf(sprint)).append("<br>").append(storyPoints).toString()));
      }
      htmlHistory.append("</tr>");
    }

    htmlHistory.append("</table>");
    htmlHistory.append("</body></html>");

    // The history text is set once, after the loop, so with no rows the table holds only the
    // header and historyBoxEmpty keeps its prior value.
    formData.getHistory().setValue(htmlHistory.toString());
  }
}
