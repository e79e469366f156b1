/*
 * Handles a click on a reaction link by counting the reaction on the recipient's communication and
 * then redirecting the browser to the reaction's web link. runInJob resolves the action and
 * person, either from preview data or from the communication key. It then updates the reaction
 * table and stores the target link in the context. runAfterJob reads that link from the same
 * context and redirects only if one was set.
 */
package com.drasavo.crm.server.core.marketing.portal;

import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.marketing.portal.internal.ActionReactionProcessingContext;
import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemFacade;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * Registers a reaction to an action and redirects to the reaction's web link.
 */
public class ActionReactionRedirectServlet extends AbstractActionReactionServlet<ActionReactionRedirectServlet.ActionReactionRedirectServletContext> {
  private static final long serialVersionUID = 1L;

  /**
   * Adds the redirect target to the processing context so runInJob can hand it to runAfterJob; it
   * stays null until runInJob sets it.
   */
  protected static class ActionReactionRedirectServletContext extends ActionReactionProcessingContext {
    private String m_link;

    public String getLink() {
      return m_link;
    }

    public void setLink(String link) {
      m_link = link;
    }

  }

  @Override
  protected ActionReactionRedirectServletContext execCreateActionReactionProcessingContext(HttpServletRequest req) {
    return new ActionReactionRedirectServletContext();
  }

  @Override
  protected void runInJob(HttpServletRequest req, HttpServletResponse res, ActionReactionRedirectServletContext context) throws ProcessingException {
    ActionKey actionKey;
    PersonKey personKey;
    // Preview data supplies the keys directly, while a real send looks up the action recipient
    // through the communication key.
    if (context.getMailMergePreviewData() != null) {
      actionKey = context.getMailMergePreviewData().getActionKey();
      personKey = context.getMailMergePreviewData().getPersonKey();
    } else {
      ActionRecipientBean actionRecipientBean = getActionRecipientBeanByCommunicationKey(context.getCommunicationKey());
      actionKey = actionRecipientBean.getActionKey();
      personKey = actionRecipientBean.getPersonKey();
    }

    // The reaction is recorded before the link is resolved, so the counter is updated even when
    // getWeblink yields no link.
    updateReaction(actionKey, context.getCommunicationKey(), context.getReactionUid());
    context.setLink(SERVICES.getService(IActionReactionServerUtilityService.class).getWeblink(context.getReactionUid(), actionKey, personKey, context.getMailMergePreviewData()));
  }

  @Override
  protected void runAfterJob(HttpServletRequest req, HttpServletResponse res, ActionReactionRedirectServletContext context) throws IOException {
    // When no link was resolved, no redirect is sent and the response is left as is.
    if (context.getLink() != null) {
      res.sendRedirect(context.getLink());
    }
  }

  /**
   * Loads the communication's reaction table, updates each reaction item whose attribute uid
   * matches reactionUid, and writes the whole table back.
   */
  protected void updateReaction(ActionKey actionKey, CommunicationKey communicationKey, Uid reactionUid) throws ProcessingException {
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setCommunicationKey(communicationKey);
    param.setActionKey(actionKey);

    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    ICommunicationBaseService communicationBaseService = SERVICES.getService(ICommunicationBaseService.class);
    communicationBaseService.loadReactionTable(param, formData);
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    // The loop does not stop at the first match, so every matching item is updated.
    for (IReactionItemFacade reaction : facade.getReactionItems().getItems()) {
      AttributeBean attributeBean = reaction.getAttributeBean();
      AttributeDefinition def = attributeBean.getAttributeDefinition();
      if (def.getAttributeUid() == reactionUid) {
        Long value = attributeBean.getValueLong();
        // A null counter counts as zero, so the first click stores 1; a stored value of 3 becomes
        // 4.
        if (value == null) {
          attributeBean.setValueLong(1L);
        } else {
          attributeBean.setValueLong(attributeBean.getValueLong() + 1L);
        }
        // Each matching click overwrites the registration time with the current time.
        reaction.setRegisteredOn(new Date());
        reaction.setHasReaction(true);
      }
    }
    // The table is stored even when no item matched, in which case it is written back unchanged.
    communicationBaseService.storeReactionTable(communicationKey, formData);

  }
}
